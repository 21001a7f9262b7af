package phone;

import java.util.Set;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * libphonenumber's PhoneNumberUtil as the phone plugin calls it. Number types and formats are
 * passed as 1-based codes: type 1 = FIXED_LINE, 2 = MOBILE; format 1 = E164, 2 = INTERNATIONAL,
 * 3 = NATIONAL, 4 = RFC3966.
 */
public final class PhoneNumberHelper {
    private static PhoneNumberHelper instance;

    public final PhoneNumberUtil util;
    public final Set<String> supportedRegions;

    private PhoneNumberHelper(PhoneNumberUtil util) {
        this.util = util;
        this.supportedRegions = util.getSupportedRegions();
    }

    public static synchronized PhoneNumberHelper instance() {
        if (instance == null) {
            instance = new PhoneNumberHelper(PhoneNumberUtil.getInstance());
        }
        return instance;
    }

    public int countryCodeForRegion(String region) {
        return util.getCountryCodeForRegion(region);
    }

    /** The region's example number of the type, or null when it has none. */
    public PhoneNumberValue exampleNumber(int type, String region) {
        Phonenumber.PhoneNumber example = util.getExampleNumberForType(region, PhoneNumberUtil.PhoneNumberType.values()[type - 1]);
        if (example == null) {
            return null;
        }
        PhoneNumberValue value = new PhoneNumberValue();
        value.mergeFrom(example);
        return value;
    }

    public String format(Phonenumber.PhoneNumber number, int format) {
        return util.format(number, PhoneNumberUtil.PhoneNumberFormat.values()[format - 1]);
    }
}
