/*
 * Groups static helpers in the companion object of an abstract class. Most of them decode
 * protocol-buffer wire data from byte arrays: varints, little-endian fixed-width integers,
 * length-delimited bytes, nested messages, groups, and packed or repeated fields. These decoders
 * share one registers object of type O1_2. Each call returns the next read position and leaves its
 * value in that object: readVarint32 writes field a, readVarint64 writes b, bytes and messages go
 * to c, and d counts the current nesting depth. The other helpers handle push-campaign reposting,
 * SDK start-up, manufacturer checks, rich-push template checks, rounding, file cleanup, reflective
 * messaging and exception details, and the class adds a default enqueue for work requests.
 */
package app.support3

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.O1_2
import com.google.android.gms.internal.measurement.R1_2
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.measurement.f2_2
import com.google.android.gms.internal.measurement.i2_2
import com.google.android.gms.internal.measurement.s2_2
import com.google.android.gms.internal.measurement.z2_2
import com.moengage.core.MoEngage

import io.sentry.cache.e_2
import io.sentry.flutter.b_2

import java.io.File
import java.util.Collections

import org.json.JSONObject
import org.sadhguru.miracleofmind.MiracleOfMind

import measurement.PayloadValidator
import measurement.SdkLogger

import app.sdkmodel.DebugState
import sdk.SdkInstance
import app.stepper.StepController
import app.stepper.StepState

import app.debuglog.ContextHelper
import app.dispatch4.RepostManager
import app.dispatch4.RepostModuleFactory
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigDefaults
import moengage.richpush.util.RichPushUtils
import flags.FeatureFlags
import query.QueryParams
import clause.WhereClause
import app.obvilix.PushConstants
import app.campaign.CampaignIdExtractor
import app.mapping.CursorMapper
import app.storage.RepostStorage
import app.validation.SdkValidator
import app.bootstrap.SdkBootstrap
import app.config.ConfigHolder
import tasks.Task
import app.firebase.FireBaseHelper
import app.state.EnabledState
import app.payload.PushPayload
import app.compare.ComparableValue
import app.work.WorkManagerImpl
import app.work.EnqueueOperation

/**
 * Subclasses provide isEnabled and getFlags. The concrete enqueue requires the runtime object to
 * be a WorkManagerImpl.
 */
abstract class MessageUtils {

    companion object {
        /**
         * Assigned only after a successful reflective class lookup in sendUnityMessage. Later
         * calls check isInitialized and skip the lookup.
         */
        lateinit var unityPlayer: Class<*>

        /** Reads a little-endian 32-bit integer from the given source at the given location. */
        @JvmStatic
        fun readFixed32(index: Int, buffer: ByteArray): Int {
            // Byte index is least significant, and masking with 0xFF stops a negative byte from
            // sign-extending into the higher bits. Bytes 01 02 00 00 give 0x0201 = 513. There is
            // no bounds check, so index + 3 past the end of the array throws
            // ArrayIndexOutOfBoundsException.
            return (buffer[index].toInt() and 0xFF) or
                    ((buffer[index + 1].toInt() and 0xFF) shl 8) or
                    ((buffer[index + 2].toInt() and 0xFF) shl 16) or
                    ((buffer[index + 3].toInt() and 0xFF) shl 24)
        }

        /**
         * The target comes from java.b() and is filled through parseNestedMessage, which also
         * checks depth. The object is then handed to java.a, and left in registers.c for the
         * caller. The result is the position just after the parsed data.
         */
        @JvmStatic
        fun parseMessageField(
            java2: z2_2,
            data: ByteArray, pos: Int, limit: Int,
            tag: Int, registers: O1_2
        ): Int {
            val java = java2
            val `object` = java.b()
            val pos = parseNestedMessage(`object`, java, data, pos, limit, tag, registers)
            java.a(`object`)
            registers.c = `object`
            return pos
        }

        /**
         * The caller has already consumed the first element's tag. Elements are added to target
         * until the input runs out or a different tag appears.
         */
        @JvmStatic
        fun parseRepeatedMessageField(
            schema: z2_2,
            tag: Int,
            data: ByteArray,
            position: Int,
            endPosition: Int,
            target: f2_2,
            registers: O1_2
        ): Int {
            var pos = position
            val localSchema = schema
            var message = localSchema.b()
            pos = parseLengthDelimitedMessage(
                message,
                localSchema,
                data,
                pos,
                endPosition,
                registers
            )
            localSchema.a(message)
            registers.c = message
            target.add(message)
            // After each element, the next tag is peeked into registers.a. On a mismatch, pos
            // stays at the start of that foreign tag and nextPos is dropped, so the caller reads
            // that tag again.
            while (pos < endPosition) {
                val nextPos = readVarint32(data, pos, registers)
                if (tag != registers.a) {
                    break
                }
                message = localSchema.b()
                pos = parseLengthDelimitedMessage(message, localSchema, data, nextPos, endPosition, registers)
                localSchema.a(message)
                registers.c = message
                target.add(message)
            }
            return pos
        }

        @JvmStatic
        fun readPackedVarint32s(
            bytes: ByteArray,
            position: Int,
            target: f2_2,
            registers: O1_2
        ): Int {
            // Throws ClassCastException unless the list is an a2_2.
            val list = target as a2_2
            val endPosition = readVarint32(bytes, position, registers)
            // The variable named length is actually the absolute end offset: the payload size plus
            // the position after the size varint. For bytes 03 01 96 01, the size is 3 and the end
            // offset is 4. That yields the values 1 and 150.
            val length = registers.a + endPosition
            var pos = endPosition
            while (pos < length) {
                pos = readVarint32(bytes, pos, registers)
                list.h(registers.a)
            }
            // Only a varint that runs past the declared end can leave pos unequal to the end
            // offset. This check turns that case into a truncation error.
            if (pos != length) {
                throw i2_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
            }
            return pos
        }


        /**
         * Stores any field into unknownFields under its full tag and returns the position after
         * it. The low three bits of the tag select the wire type, and the bits above them hold the
         * field number.
         */
        @JvmStatic
        fun readUnknownField(
            tag: Int,
            bytes: ByteArray,
            position: Int,
            endPosition: Int,
            unknownFields: B2_2,
            registers: O1_2
        ): Int {
            // A field number of zero is never valid, whatever the wire type.
            if (tag ushr 3 == 0) {
                throw i2_2("Protocol message contained an invalid tag (zero).", 0)
            }

            return when (tag and 7) {

                // Wire type 0 is a varint, read as 64 bits so large values survive.
                0 -> {
                    val pos = readVarint64(bytes, position, registers)
                    unknownFields.c(tag, registers.b)
                    pos
                }

                // Wire type 1 is eight little-endian bytes. There is no bounds check against
                // endPosition.
                1 -> {
                    unknownFields.c(tag, readFixed64(position, bytes))
                    position + 8
                }

                // Wire type 2 is length-delimited. The size is checked against the whole array
                // rather than against endPosition.
                2 -> {
                    val pos = readVarint32(bytes, position, registers)
                    val size = registers.a
                    if (size < 0) {
                        throw i2_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.", 0)
                    }
                    if (size > bytes.size - pos) {
                        throw i2_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
                    }
                    if (size == 0) {
                        // A zero size stores the shared R1_2.F value instead of calling R1_2.g.
                        unknownFields.c(tag, R1_2.F)
                        pos
                    } else {
                        unknownFields.c(tag, R1_2.g(bytes, pos, size))
                        pos + size
                    }
                }

                // Wire type 3 opens a group. Its fields are collected into a fresh B2_2, and each
                // one is parsed by a recursive call, which may itself open deeper groups.
                3 -> {
                    // Start group: read nested fields until the matching end-group tag
                    val endTag = tag and 7.inv() or 4
                    // The matching end tag keeps the field number and sets wire type 4. For tag 11
                    // (field 1, type 3): 11 and ~7 = 8, and 8 or 4 = 12.
                    val group = B2_2.b()
                    var pos = position
                    var lastTag = 0
                    // Each nested group raises d before recursing. The depth limit is reached when
                    // d becomes 100.
                    registers.d++
                    if (registers.d >= 100) {
                        throw i2_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0)
                    }
                    while (pos < endPosition) {
                        pos = readVarint32(bytes, pos, registers)
                        lastTag = registers.a
                        if (lastTag == endTag) break
                        pos = readUnknownField(lastTag, bytes, pos, endPosition, group, registers)
                    }
                    registers.d--
                    if (pos > endPosition || lastTag != endTag) {
                        throw i2_2("Failed to parse the message.", 0)
                    }
                    unknownFields.c(tag, group)
                    pos
                }

                // Wire type 5 is four little-endian bytes. Wire type 4 and the unused types 6 and
                // 7 fall through to the exception below.
                5 -> {
                    unknownFields.c(tag, readFixed32(position, bytes))
                    position + 4
                }

                else -> throw i2_2("Protocol message contained an invalid tag (zero).", 0)
            }
        }

        @JvmStatic
        fun readVarint32(data: ByteArray, position: Int, registers: O1_2): Int {
            var pos = position
            // The first byte is read as a signed value, so a cleared high bit (a value from 0 to
            // 127) shows up as a non-negative Int.
            val firstByte = data[pos++].toInt()
            // If the first bit is 0, the value is stored in 7 bits
            if (firstByte >= 0) {
                registers.a = firstByte
                return pos
            }
            return readVarint32Slow(firstByte, data, pos, registers)
        }

        /**
         * Each byte holds seven value bits, lowest group first, and a set high bit means another
         * byte follows. For bytes AC 02: firstByte and 0x7F is 44, the second byte is 2, and 44 or
         * (2 shl 7) = 300.
         */
        @JvmStatic
        fun readVarint32Slow(
            firstByte: Int,
            data: ByteArray,
            position: Int,
            registers: O1_2
        ): Int {
            var pos = position
            var secondByte = data[pos++].toInt()

            var r = firstByte and 0x7F
            if (secondByte >= 0) {
                // A non-negative byte has no continuation bit, so it is ORed in unmasked.
                registers.a = r or (secondByte shl 7)
                return pos
            }
            r = r or ((secondByte and 0x7F) shl 7)
            secondByte = data[pos++].toInt()
            if (secondByte >= 0) {
                registers.a = r or (secondByte shl 14)
                return pos
            }
            r = r or ((secondByte and 0x7F) shl 14)
            secondByte = data[pos++].toInt()
            if (secondByte >= 0) {
                registers.a = r or (secondByte shl 21)
                return pos
            }
            r = r or ((secondByte and 0x7F) shl 21)
            secondByte = data[pos++].toInt()
            if (secondByte >= 0) {
                // Only the low four bits of the fifth byte fit into 32 bits. Any higher bits are
                // shifted out.
                registers.a = r or (secondByte shl 28)
                return pos
            }
            r = r or ((secondByte and 0x7F) shl 28)
            // Skip the remaining bytes of an over-long varint
            while (data[pos++] < 0) {
            }
            registers.a = r
            return pos
        }

        /**
         * Handles the non-packed repeated form. Each value has its own copy of the tag, and the
         * caller has already consumed the first one.
         */
        @JvmStatic
        fun readRepeatedVarint32(
            tag: Int,
            bytes: ByteArray,
            position: Int,
            endPosition: Int,
            target: f2_2,
            registers: O1_2
        ): Int {
            var pos = position
            val list = target as a2_2
            val nextPos = readVarint32(bytes, pos, registers)
            list.h(registers.a)
            pos = nextPos
            while (pos < endPosition) {
                val tmpPos = readVarint32(bytes, pos, registers)
                // When the next tag differs, the returned pos still points at that tag, so the
                // caller can dispatch it.
                if (tag != registers.a) {
                    break
                }

                pos = readVarint32(bytes, tmpPos, registers)
                list.h(registers.a)
            }
            return pos
        }


        /**
         * Works like readVarint32 but accumulates into a Long with a growing shift, and the result
         * goes to registers.b. For bytes 80 01, r starts at 0, the second byte adds 1 shl 7, and
         * the result is 128.
         */
        @JvmStatic
        fun readVarint64(data: ByteArray, position: Int, registers: O1_2): Int {
            var pos = position
            val b = data[pos++]
            var r = b.toLong()
            if (r >= 0) {
                registers.b = r;
                return pos
            }
            r = r and 0x7F
            var bv = data[pos++].toInt()
            var shift = 7
            // The infix functions and and shl have equal precedence and associate left, so this
            // reads as (bv and 0x7F) shl shift.
            r = r or (bv.toLong() and 0x7F shl shift)
            while (bv < 0) {
                bv = data[pos++].toInt()
                shift += 7
                r = r or ((bv.toLong() and 0x7F) shl shift)
            }
            registers.b = r;
            return pos
        }

        @JvmStatic
        fun readFixed64(
            index: Int,
            buffer: ByteArray
        ): Long {
            // Eight little-endian bytes with each byte masked to 255. There is no bounds check, so
            // index + 7 beyond the array throws.
            return (buffer[index].toLong() and 255)
                .or(((buffer[index + 1].toLong() and 255).shl(8)))
                .or(((buffer[index + 2].toLong() and 255).shl(16)))
                .or(((buffer[index + 3].toLong() and 255).shl(24)))
                .or(((buffer[index + 4].toLong() and 255).shl(32)))
                .or(((buffer[index + 5].toLong() and 255).shl(40)))
                .or(((buffer[index + 6].toLong() and 255).shl(48)))
                .or((buffer[index + 7].toLong() and 255).shl(56))
        }

        @JvmStatic
        fun parseNestedMessage(
            `object`: Any,
            java2: z2_2,
            data: ByteArray, pos: Int, limit: Int,
            tag: Int, registers: O1_2
        ): Int {
            // Throws ClassCastException unless the schema is an s2_2. The tag is passed on to
            // java.t along with the byte range.
            val java = java2 as s2_2
            registers.d++;
            if (registers.d >= 100) {
                throw i2_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0)
            }
            // The depth counter is lowered only after java.t returns normally.
            val end = java.t(`object`, data, pos, limit, tag, registers)
            registers.d--;
            registers.c = `object`;
            return end
        }

        @JvmStatic
        fun parseLengthDelimitedMessage(
            `object`: Any,
            java: z2_2,
            data: ByteArray,
            position: Int,
            limit: Int,
            registers: O1_2
        ): Int {
            // Reads the first byte of the length varint inline, and calls readVarint32Slow only
            // when the length needs more than one byte.
            var length = data[position].toInt()
            var pos = position
            pos++
            if (length < 0) {
                pos = readVarint32Slow(length, data, pos, registers);
                length = registers.a
            }
            // The length is checked against the caller's limit, not the array size. With limit 10
            // and pos 3, a length of 8 is rejected because 8 > 7.
            if (length < 0 || length > limit - pos) {
                throw i2_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
            }
            registers.d++;
            if (registers.d >= 100) {
                throw i2_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.", 0)
            }
            // The computed end is passed to java.h as its bound, so the nested message cannot read
            // past its own length.
            val end = pos + length
            java.h(`object`, data, pos, end, registers)
            registers.d--;
            registers.c = `object`
            return end
        }

        /**
         * Reads a length-delimited bytes field and stores the bytes in the registers.
         */
        @JvmStatic
        fun readBytesField(bytes: ByteArray, position: Int, registers: O1_2): Int {
            // Unlike parseLengthDelimitedMessage, this method checks the length against the full
            // array size.
            var pos = position
            pos = readVarint32(bytes, pos, registers)
            val length = registers.a
            if (length < 0) {
                throw i2_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.", 0)
            }
            if (length > bytes.size - pos) {
                throw i2_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", 0)
            }
            if (length == 0) {
                // An empty field reuses R1_2.F instead of building a value from the array.
                registers.c = R1_2.F;
                return pos
            }
            registers.c = R1_2.g(bytes, pos, length);

            return pos + length;
        }

        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // The writer must put a zero int before an absent value and a nonzero int before a
            // present one. The creator then reads from the current parcel position.
            return if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else {
                null
            }
        }


        /**
         * Loads unexpired campaign payloads from local storage and cancels each one's notification
         * and rich-push alarms.
         */
        @JvmStatic
        fun repostPushCampaigns(context: Context, sdkInstance: SdkInstance) {
            // Creates the RepostManager singleton lazily. It is rechecked under the class lock so
            // that two threads don't both construct it.
            if (RepostManager.instance == null) {
                synchronized(RepostManager::class.java) {
                    val current = RepostManager.instance
                    RepostManager.instance = current ?: RepostManager(0)
                }
            }

            val module = RepostModuleFactory.create(context, sdkInstance).module
            val moduleSdkInstance = module.sdkInstance as SdkInstance
            moduleSdkInstance.logger.log {
                "repostPushCampaigns() : Fetch campaigns to repost."
            }
            val activeRepostCampaigns = ArrayList<Bundle>()
            var cursor: Cursor? = null
            try {
                // Rows qualify when expiry_time is at least the current time in milliseconds. The
                // time is passed as a string bind argument.
                cursor = (module.repository as RepostStorage).dbAdapter.queryRows(
                    "PUSH_REPOST_CAMPAIGNS",
                    QueryParams(
                        arrayOf("campaign_payload"),
                        WhereClause("expiry_time >=? ", arrayOf(System.currentTimeMillis().toString()))
                    )
                )
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val bundle = (module.mapper as CursorMapper).cursorToBundle(cursor)
                        // Rows the mapper cannot turn into a bundle are skipped.
                        if (bundle != null) {
                            activeRepostCampaigns.add(bundle)
                        }
                    } while (cursor.moveToNext())
                }
            } catch (e: Throwable) {
                // A failure part way through is logged, and the bundles collected so far are still
                // processed below. The finally block always closes the cursor.
                moduleSdkInstance.logger.log(1, e) {
                    "repostPushCampaigns() : Exception while fetching repost campaigns"
                }
            } finally {
                cursor?.close()
            }

            sdkInstance.logger.log {
                "repostPushCampaigns() : repost payloads: $activeRepostCampaigns"
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            activeRepostCampaigns.forEach { payload ->
                val campaignId = CampaignIdExtractor.extractId(payload)
                // Payloads without a campaign id are skipped, because the id is the notification
                // tag used for cancel.
                if (campaignId.isBlank()) {
                    sdkInstance.logger.log { "repostPushCampaigns() : Campaign ID is null or empty" }
                    return@forEach
                }

                // Cancels by tag and id, so only the notification posted with this campaign id and
                // this numeric id is removed.
                notificationManager.cancel(campaignId, 17987)
                RichPushUtils.cancelRichPushAlarms(context, payload, sdkInstance)
            }
        }


        @JvmStatic
        fun <T : Comparable<T>> compareNullSafe(a: T?, b: T?): Int {
            return when {
                // Reference equality comes first, so two nulls compare as 0. After that, null
                // sorts before any value: compareNullSafe(null, 5) is -1 and compareNullSafe(5,
                // null) is 1.
                a === b -> 0
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }


        // Version 31
        @JvmStatic
        fun isAndroidSOrLater(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        }


        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun areEqual(first: ComparableValue, other: ComparableValue): Boolean {
            // Equality means compareTo returns 0, not equals. The unchecked cast means a value
            // that isn't Comparable fails at the compareTo call with ClassCastException.
            return (first as Comparable<ComparableValue>).compareTo(other) == 0
        }


        @JvmStatic
        fun getAppLabel(context: Context): String {
            // Looks up this app's own ApplicationInfo and converts the PackageManager label, which
            // may be a CharSequence, to a String.
            val pm = context.packageManager
            val app = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val label = pm.getApplicationLabel(app)
            return label.toString()

        }

        @JvmStatic
        fun resolveByManufacturerFlag(
            value: Int,
            higherValue: Int,
            sdkInstance: SdkInstance
        ): Int {
            var result = value
            // Build.MANUFACTURER is uppercased before the lookup, so entries in
            // PushConstants.manufacturers must be uppercase to match.
            if (PushConstants.manufacturers.contains(Build.MANUFACTURER.uppercase())) {
                // Do not change the value
                sdkInstance.logger.log { "resolveByManufacturerFlag() : Manufacturer is listed." }

            } else {
                // An unlisted manufacturer gets higherValue. This is the reverse of
                // resolveByManufacturerSdk, where a listed manufacturer gets higherValue.
                result = higherValue
                sdkInstance.logger.log { "resolveByManufacturerFlag() : Manufacturer is not listed." }
            }
            return result
        }

        @JvmStatic
        fun getFireBaseHelper(): FireBaseHelper {
            // Double-checked lazy creation: the second null check inside the lock stops a thread
            // that waited on the lock from replacing an instance another thread has just created.
            if (FireBaseHelper.instance == null) {
                synchronized(FireBaseHelper::class.java) {
                    if (FireBaseHelper.instance == null) {
                        FireBaseHelper.instance = FireBaseHelper(0)
                    }
                }
            }
            return FireBaseHelper.instance as FireBaseHelper
        }

        @JvmStatic
        fun clearFirstStep(sc: StepController) {
            // Passes StepState.ZERO to the controller's first clear step.
            sc.clearFirst(StepState.ZERO)
        }


        /**
         * Sets up the SDK while holding the core lock, so concurrent calls run one after another.
         */
        @JvmStatic
        fun initialiseSdk(moEngage: MoEngage) {
            val sdkState = EnabledState.ENABLED
            val core = MoEngage.b
            synchronized(core.lock) {
                val coreContext = moEngage.a

                // Throws ClassCastException unless the application object is the app's own
                // application class.
                val context = (coreContext.application as MiracleOfMind).applicationContext
                FeatureFlags.isDebugBuild = ContextHelper.isDebugBuild(context)
                // Requests carry the authorization token when the app turned authentication on.
                FeatureFlags.authorizationEnabled = (coreContext.config as ConfigHolder).networkConfig.authentication.enabled
                if ("YOUR_APP_ID".isBlank()) {
                    throw IllegalStateException("Workspace-Id is empty, MoEngage SDK cannot be initialised.")
                }

                // The debug decision comes from the environment's debug setting, and it controls
                // both the app-id suffix and the DebugState.
                val isDebugEnabled =
                    ContextHelper.isDebugMode((coreContext.config as ConfigHolder).environment.debug)

                val config = coreContext.config as ConfigHolder
                var appId = "YOUR_APP_ID"
                if (appId.isBlank()) {
                    throw IllegalStateException("App-id cannot be blank.")
                }
                if (isDebugEnabled) {
                    // In debug mode the id gets a suffix, so "abc" becomes "abc_DEBUG". The result
                    // is written back into the shared config.
                    appId = appId + "_DEBUG"
                }
                config.appId = appId

                // The instance starts from default remote config values.
                val sdkInstance = SdkInstance(
                    debugState = DebugState(isDebugEnabled),
                    appConfig = coreContext.config as ConfigHolder,
                    remoteConfig = RemoteConfigDefaults.defaultConfig()
                )

                // An instance that fails validation stops here: no task is submitted or scheduled,
                // and the bootstrap is not attached.
                if (!SdkValidator.isValid(sdkInstance)) {
                    SdkLogger.print { "initialiseSdk() : SDK is disabled, skipping initialisation." }
                } else {
                    // Runs the initialisation callback as a task tagged INITIALISATION with
                    // isUiThread set, through the instance's task handler.
                    sdkInstance.taskHandler.submit(
                        Task(
                            tag = "INITIALISATION",
                            isUiThread = true,
                            callback = b_2(sdkInstance, core, context, 9)
                        )
                    )

                    sdkInstance.taskHandler.schedule(e_2(sdkInstance, 10, coreContext))

                    SdkBootstrap.attach(coreContext.application as MiracleOfMind)
                    try {
                        sdkInstance.logger.log(3) { "initialiseSdk() : Initialising SDK." }
                        sdkInstance.logger.log(3) { "initialiseSdk() : SDK instance created." }
                        sdkInstance.logger.log(3) { "initialiseSdk() : Initialisation completed." }
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(1, e) { "initialiseSdk() : Exception while logging initialisation." }
                    }
                }
            }
        }

        @JvmStatic
        fun resolveByManufacturerSdk(
            value: Int,
            higherValue: Int,
            sdkInstance: SdkInstance
        ): Int {
            var result = value
            // A listed manufacturer gets higherValue, and every other manufacturer keeps value.
            if (isManufacturerListed(sdkInstance.remoteConfig)) {
                result = higherValue
                sdkInstance.logger.log { "resolveByManufacturerSdk() : Manufacturer is listed." }
            } else {
                sdkInstance.logger.log { "resolveByManufacturerSdk() : Manufacturer is not listed." }
            }
            return result
        }

        @JvmStatic
        fun isManufacturerListed(config: RemoteConfig): Boolean {
            // Below API 24 this always returns false. Otherwise the uppercased manufacturer is
            // looked up in the remote push config's manufacturer set.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                    (config.pushConfig.manufacturers as Set<*>).contains(Build.MANUFACTURER.uppercase())
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // Requires the content scheme and the exact authority "media". A null uri returns
            // false.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun isTimerPayload(payload: PushPayload, sdkInstance: SdkInstance): Boolean {
            val pVal = PayloadValidator(sdkInstance.logger)
            var isTimerPayload = false
            // When rich push is disabled, the result stays false and is still logged.
            if (payload.richPushConfig.enabled) {
                var styleTypeCollapsed: String? = null
                // The collapsed and expanded types are read in separate try blocks, so malformed
                // JSON or a missing key in one leaves the other type intact.
                try {
                    val extras = payload.extras
                    val categoryJson = extras.getString("moeFeatures")
                    if (categoryJson != null) {
                        val personality = JSONObject(categoryJson)
                        val richPush = personality.getJSONObject("richPush")
                        if (richPush.has("collapsed")) {
                            val collapsed = richPush.getJSONObject("collapsed")
                            styleTypeCollapsed = collapsed.getString("type")
                        }
                    }
                } catch (e: Throwable) {
                    pVal.logger.log(1, e) {
                        "getRichPushContentType() : Exception while getting content type"
                    }
                }
                var styleTypeExpanded: String? = null
                try {
                    val extras = payload.extras
                    val categoryJson = extras.getString("moeFeatures")
                    if (categoryJson != null) {
                        val personality = JSONObject(categoryJson)
                        val richPush = personality.getJSONObject("richPush")
                        if (richPush.has("expanded")) {
                            val expanded = richPush.getJSONObject("expanded")
                            styleTypeExpanded = expanded.getString("type")
                        }
                    }
                } catch (e: Throwable) {
                    pVal.logger.log(1, e) {
                        "getRichPushContentType() : Exception while getting content type"
                    }
                }
                // At least one type must be non-blank, and at least one must belong to its
                // template set. The last disjunct already covers the two before it.
                val containsTypes =
                    (!styleTypeCollapsed.isNullOrBlank() || !styleTypeExpanded.isNullOrBlank()) &&
                            ((styleTypeExpanded.isNullOrBlank() && PushConstants.collapsedTypes.contains(
                                styleTypeCollapsed
                            )) ||
                                    (styleTypeCollapsed.isNullOrBlank() && PushConstants.expandedTypes.contains(
                                        styleTypeExpanded
                                    )) ||
                                    (PushConstants.collapsedTypes.contains(
                                        styleTypeCollapsed
                                    ) ||
                                            PushConstants.expandedTypes.contains(styleTypeExpanded)))
                // Timer templates are only supported from API 24 onwards
                isTimerPayload =
                    containsTypes && ((styleTypeCollapsed != "timer" && styleTypeExpanded != "timer" &&
                            styleTypeCollapsed != "timerWithProgressbar" && styleTypeExpanded != "timerWithProgressbar") ||
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            }
            sdkInstance.logger.log { "checkTimerStyles() : is timer push ? $isTimerPayload" }
            return isTimerPayload
        }

        @JvmStatic
        fun clearSecondStep(sc: StepController) {
            sc.clearSecond(StepState.ZERO)
        }

        @JvmStatic
        fun findTopParentView(
            editorInfo: EditorInfo,
            ic: InputConnection?,
            topParentView: TextView
        ) {
            // The walk runs only when there is an input connection and the editor has no hint
            // text.
            if (ic != null && editorInfo.hintText == null) {

                var v: View? = topParentView
                // Climbs the parent chain and stops at the first parent that is not a View, such
                // as the view root.
                while (v!!.parent is View) v = v.parent as View

            }
        }

        @JvmStatic
        fun deleteMixpanelImages(directory: File?) {
            // The try wraps each recursive call separately, so an exception in one child does not
            // stop its siblings from being processed.
            try {
                if (directory != null && directory.isDirectory) {
                    // listFiles returns null on an I/O error, and that directory's children are
                    // then skipped.
                    val children = directory.listFiles()
                    if (children != null) {
                        for (child in children) {
                            deleteMixpanelImages(child)
                        }
                    }
                }

                // Children are handled first, so a matching directory is already emptied by the
                // time delete runs. A directory whose own name lacks both markers is kept, even
                // though matching entries inside it are removed.
                if (directory != null &&
                    (directory.name.contains("MixpanelAPI.Images.") || directory.name.contains(
                        "MP_IMG_"
                    ))
                ) {
                    directory.delete()
                }

            } catch (e: Exception) {
                // fail silently
            }

        }

        /**
         * Rounds the double input to the nearest int, clamping values outside the
         * int range to [Integer.MAX_VALUE] or [Integer.MIN_VALUE].
         *
         * @param d Double to be rounded
         * @return int the rounded value of the input
         * @throws IllegalArgumentException if the input is NaN
         */
        @JvmStatic
        fun roundToInt(d: Double): Int {
            if (d.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else if (d > Integer.MAX_VALUE.toDouble()) {
                return Integer.MAX_VALUE
            } else if (d < Integer.MIN_VALUE.toDouble()) {
                return Integer.MIN_VALUE
            }
            // Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2. The clamps above
            // keep the Long result inside Int range, so toInt cannot wrap. For example, 3.0E10
            // returns Integer.MAX_VALUE.
            return Math.round(d).toInt()
        }

        /**
         * Rounds the float input to the nearest int using [Math.round].
         *
         * @param f float to be rounded
         * @return int the rounded value of the input
         * @throws IllegalArgumentException if the input is NaN
         */
        @JvmStatic
        fun roundFloatToInt(f: Float): Int {
            if (f.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round(float) returns an Int and saturates at the Int limits itself. It rounds
            // halves upward, so 1.5f gives 2 and -1.5f gives -1.
            return Math.round(f)
        }

        @JvmStatic
        fun clearThirdStep(sc: StepController) {
            // Passes StepState.ZERO to the controller's third clear step.
            sc.clearThird(StepState.ZERO)
        }

        @JvmStatic
        fun sendUnityMessage(methodName: String, eventsJson: String) {
            try {
                // The class is assigned only if Class.forName succeeds, so a failed lookup is
                // retried on the next call.
                if (!this::unityPlayer.isInitialized) {
                    unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
                }
                // The three-string method is looked up again on every call. Only the class is
                // cached.
                val method = unityPlayer.getMethod(
                    "UnitySendMessage",
                    String::class.java,
                    String::class.java,
                    String::class.java
                )
                // The first argument is a fixed target object name, followed by the caller's
                // method name and JSON text. Any reflection failure is logged and not rethrown.
                method.invoke(unityPlayer, "UnityFacebookSDKPlugin", methodName, eventsJson)
            } catch (e: Exception) {
                Log.e("u2.y", "Failed to send message to Unity", e)
            }
        }

        @JvmStatic
        fun getExceptionDetails(throwable: Throwable): ArrayList<String> {
            // Always exactly three entries, in this order: the throwable's string form, its simple
            // class name, then its cause and full stack trace.
            val errorDetails = ArrayList<String>(3)
            errorDetails.add(throwable.toString())
            errorDetails.add(throwable::class.java.simpleName)
            errorDetails.add("Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable))
            return errorDetails
        }


    }

    open fun enqueue(request: WorkRequest): WorkOperation {
        // The single request is wrapped in a one-element list, which is the form EnqueueOperation
        // takes.
        val requests = Collections.singletonList(request)
        // Subclasses that are not WorkManagerImpl fail here with ClassCastException.
        val workManager = this as WorkManagerImpl
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        // Builds an operation with a null name and the given requests, runs its enqueue, and
        // returns that result.
        return EnqueueOperation(workManager, null, 2, requests).enqueue()
    }

    abstract fun isEnabled(): Boolean
    abstract fun getFlags(): Int
}
