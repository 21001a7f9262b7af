package phone;

import com.google.i18n.phonenumbers.Phonenumber;

/** libphonenumber's PhoneNumber under the name the phone plugin uses. */
public class PhoneNumberValue extends Phonenumber.PhoneNumber {
}
