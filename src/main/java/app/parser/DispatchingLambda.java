/*
 * Packs many small zero-argument functions into one class: invoke switches on the type chosen at
 * construction and casts payload to whatever that case expects, so a wrong pairing fails with
 * ClassCastException. Most cases return a log or error message that is built only when invoked.
 * The others compute values: serial descriptor work, tagged JSON of a response, an SQLite open
 * helper, a rich-push permission flag and, in case 18, the file-system roots reachable from a
 * ClassLoader, with jars opened as zip file systems. Every Throwable is passed to rethrow, which
 * throws it unchanged, checked exceptions included.
 */
package app.parser;

import J4.J_2;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.U_2;
import androidx.lifecycle.d0_2;

import com.google.android.gms.internal.measurement.A1_2;
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.json.Json;

public final class DispatchingLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Chooses the branch in invoke: values 0 to 28 have their own case, and anything else,
     * negatives included, takes the default branch.
     */
    public final int type;
    /**
     * Argument for the chosen branch, cast to a different type per case; it is read on every call,
     * so invoking twice repeats the work and rebuilds the result.
     */
    public final Object payload;

    public DispatchingLambda(int type, Object payload) {
        // Arity 0 matches the Function0 contract, since invoke takes no arguments.
        super(0);
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // The try wraps every case so that IOException from case 18, URISyntaxException from toURI
        // and any other Throwable all reach rethrow.
        try {
            Object value = payload;
            switch (type) {
                case 0:
                    // Message for a parse that ran out of input while an operation still expected
                    // more; describeExpected runs only when the lambda is invoked, not when it is
                    // created.
                    return "Unexpected end of input: yet to parse " + ((ExpectedInputOperation) value).describeExpected();
                case 1:
                    // Same end-of-input message for a literal operation, quoting the literal that
                    // was still needed.
                    return S1.a_2.m(new StringBuilder("Unexpected end of input: yet to parse '"), ((LiteralOperation) value).literal, '\'');
                case 2:
                    app.debugger.DebuggerViewModelFactory debuggerViewModelFactory = (app.debugger.DebuggerViewModelFactory) value;
                    return "SDKDebugger_1.3.0_DebuggerViewModelFactory create(): ";
                case 3:
                    Ha.f_2 trigger = (Ha.f_2) value;
                    return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : triggerPoint = " + trigger;
                case 4:
                    trigger.campaign.CampaignHandler triggerEvaluator = (trigger.campaign.CampaignHandler) value;
                    return "TriggerEvaluator_1.4.0_ModuleCacheManager getPendingEvents() :";
                case 5:
                    Hc.f_2 descriptor = (Hc.f_2) value;
                    // Returns the serialization library's descriptor hash, computed from the
                    // descriptor and the field passed alongside it; the int result is autoboxed to
                    // fit the Object return type.
                    return PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, descriptor.j);
                case 6:
                    ObjectSerializer progressiveDataSerialization = (ObjectSerializer) value;
                    // Builds a descriptor named kotlin.Unit of OBJECT kind with an empty
                    // SerialDescriptor array, handing the serializer to a Bc.r_2 tagged 6; each
                    // invoke builds a new descriptor.
                    Object unitDescriptor = a.a_2.f("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], new Bc.r_2(6, progressiveDataSerialization));
                    return unitDescriptor;
                case 7:
                    A0.g_2 filterConditionEvaluator = (A0.g_2) value;
                    // The evaluator's D member must hold an O7.f_2 or the cast fails before any
                    // message is produced.
                    return "ConditionEvaluator_FilterConditionEvaluator evaluate(): no value exist for " + ((O7.f_2) filterConditionEvaluator.D).a;
                case 8:
                    app.network.model.DeleteUserResponse deleteUserResponse = (app.network.model.DeleteUserResponse) value;
                    return "deleteUser(): Delete User Response : " + deleteUserResponse;
                case 9:
                    ga.b_2 responseParser = (ga.b_2) value;
                    return "Core_ResponseParser parseConfigApiResponse() : ";
                case 10:
                    C8.h_2 request = (C8.h_2) value;
                    // The request's h member must hold an A9.y_2; its d value is concatenated into
                    // the message.
                    return "InApp_8.8.1_ApiManager uploadStats() : " + ((A9.y_2) request.h).d;
                case 11:
                    D2.m_2 appOpenHandler = (D2.m_2) value;
                    return "InApp_8.8.1_AppOpenHandler clearHtmlAssetsCache() : clearing html assets";
                case 12:
                    // Serializes the success model with the default Json instance and pairs the
                    // JSON text with the tag ResponseSuccess before passing it on; case 13 does
                    // the same for failures under ResponseFailure.
                    String code = Json.Default.encodeToString(Q8.l.Companion.serializer(), (Q8.l) value);
                    return V4.a_2.F(new B8.d_2("ResponseSuccess", code));
                case 13:
                    String str = Json.Default.encodeToString(Q8.i_2.Companion.serializer(), (Q8.i_2) value);
                    return V4.a_2.F(new B8.d_2("ResponseFailure", str));
                case 14:
                    return "InApp_8.8.1_NortaVanEventHelper trackSessionTerminationEvent(): Session Termination Reason " + (app.session.SessionTerminationReason) value;
                case 15:
                    return "InApp_8.8.1_NortaVanEventHelper trackNortaVanEvent(): " + (testinappmodel.NortaVanTrackingData) value;
                case 16:
                    C4.l command = (C4.l) value;
                    // The command's G member must be a String; the method name is appended to it.
                    return (String) command.G + " execute(): ";
                case 17:
                    // The rating bar's tag becomes the prefix of the message.
                    return ((MoECustomRatingBar) value).tag + " setRatingIcons(): ";
                case 18: {
                    okio.Path c = Vc.c_2.c;
                    ClassLoader classLoader = (ClassLoader) value;
                    // getResources with an empty name yields the class loader's root URLs; only
                    // those with the file protocol become directory roots.
                    Enumeration files = classLoader.getResources("");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(files, "getResources(\"\")");
                    Iterable iter = Collections.list(files);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iter, "list(this)");
                    ArrayList result = new ArrayList();
                    Iterator iterator = iter.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        okio.Path c2 = Vc.c_2.c;
                        URL url = (URL) item;
                        kotlin.Pair<Object, Object> pair;
                        // Non-file URLs give null and are dropped at the add below; for example, a
                        // jar: URL produces no directory entry here.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(url.getProtocol(), "file")) {
                            pair = null;
                        } else {
                            okio.FileSystem fileSystem = okio.FileSystem.SYSTEM;
                            // toURI can throw URISyntaxException, a checked exception that leaves
                            // invoke through rethrow.
                            okio.Path directory = okio.Path.get(new File(url.toURI()));
                            pair = new kotlin.Pair<>(fileSystem, directory);
                        }
                        if (pair != null) result.add(pair);
                    }
                    // Jar roots are found through their manifests: a manifest inside a jar has a
                    // URL like jar:file:/x/lib.jar!/META-INF/MANIFEST.MF.
                    Enumeration manifestResources = classLoader.getResources("META-INF/MANIFEST.MF");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manifestResources, "getResources(\"META-INF/MANIFEST.MF\")");
                    Iterable iter2 = Collections.list(manifestResources);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iter2, "list(this)");
                    ArrayList result3 = new ArrayList();
                    Iterator iterator3 = iter2.iterator();
                    while (iterator3.hasNext()) {
                        Object item = iterator3.next();
                        okio.Path c3 = Vc.c_2.c;
                        String location = ((URL) item).toString();
                        kotlin.Pair<Object, Object> res = null;
                        if (location.startsWith("jar:file:")) {
                            // lastIndexOf finds the separator between the jar path and the entry
                            // path; a URL without it is skipped.
                            int separatorIndex = location.lastIndexOf("!");
                            if (separatorIndex != -1) {
                                // Dropping the first four characters removes the jar: prefix, so
                                // the example becomes file:/x/lib.jar, which File accepts as a
                                // file URI.
                                URI jarUri = URI.create(location.substring(4, separatorIndex));
                                okio.Path zipPath = okio.Path.get(new File(jarUri));
                                okio.FileSystem fileSystem = okio.FileSystem.SYSTEM;
                                // The handle stays open while the central directory is read and is
                                // closed once the zip file system is built.
                                okio.FileHandle fileHandle = fileSystem.openReadOnly(zipPath);
                                okio.ZipFileSystem zipFileSystem;
                                try {
                                    // The end record is at least 22 bytes long, so the scan starts
                                    // 22 bytes before the end; a 10-byte file gives -12 and is
                                    // rejected.
                                    long scanOffset = fileHandle.size() - 22;
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + fileHandle.size());
                                    }
                                    // The search window reaches 65536 bytes back from the start
                                    // point, clamped at 0: a 100000-byte file is scanned from
                                    // 99978 down to 34442, and a 1000-byte file from 978 down to
                                    // 0.
                                    long stopOffset = Math.max(scanOffset - 65536L, 0L);
                                    okio.BufferedSource source;
                                    int diskNumber;
                                    int centralDirectoryDisk;
                                    long diskEntryCount;
                                    long entryCount;
                                    // Scan backwards for the end of central directory record.
                                    while (true) {
                                        // Each step opens a fresh buffered source one byte earlier
                                        // and tests a little-endian int; on a match the four
                                        // 16-bit counts are read and the loop breaks with the
                                        // source still open, because the next block keeps reading
                                        // from it.
                                        source = okio.Okio.buffer(fileHandle.source(scanOffset));
                                        try {
                                            if (source.readIntLe() == 101010256) {
                                                // Masking with 0xffff reads the shorts as unsigned,
                                                // so a stored 0xFFFF becomes 65535 instead of -1.
                                                diskNumber = source.readShortLe() & 0xffff;
                                                centralDirectoryDisk = source.readShortLe() & 0xffff;
                                                diskEntryCount = source.readShortLe() & 0xffff;
                                                entryCount = source.readShortLe() & 0xffff;
                                                break;
                                            }
                                        } catch (Throwable readError) {
                                            // On a read failure the source is closed before the
                                            // error propagates, so no handle leaks from the scan.
                                            source.close();
                                            throw readError;
                                        }
                                        // Reached only on a miss; a match leaves the loop at the
                                        // break above with the source still open.
                                        source.close();
                                        scanOffset--;
                                        // Once the offset drops below the window floor without a
                                        // match, the file is rejected as not a zip.
                                        if (scanOffset < stopOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    int commentLength;
                                    Ac.b_2 record;
                                    try {
                                        // Only single-disk archives are accepted: both disk
                                        // numbers must be 0, and the entry count on this disk must
                                        // equal the total.
                                        if (diskEntryCount != entryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw new IOException("unsupported zip: spanned");
                                        }
                                        // Skips the four bytes between the counts and the central
                                        // directory offset.
                                        source.skip(4L);
                                        // Unsigned widening: a stored 0xFFFFFFFF becomes
                                        // 4294967295 rather than -1.
                                        long centralDirectoryOffset = source.readIntLe() & 0xffffffffL;
                                        commentLength = source.readShortLe() & 0xffff;
                                        record = new Ac.b_2(commentLength, diskEntryCount, centralDirectoryOffset);
                                        // The comment bytes are read and discarded; only their
                                        // length is kept in the record.
                                        source.readByteString(commentLength);
                                    } catch (Throwable readError) {
                                        source.close();
                                        throw readError;
                                    }
                                    source.close();
                                    // A zip64 locator may precede the end of central directory record.
                                    long locatorOffset = scanOffset - 20;
                                    // The locator, when present, sits 20 bytes before the end
                                    // record; if the record starts at offset 20 or less, this
                                    // check is skipped.
                                    if (locatorOffset > 0L) {
                                        okio.BufferedSource locatorSource = okio.Okio.buffer(fileHandle.source(locatorOffset));
                                        try {
                                            // Only a matching signature makes the locator redirect
                                            // the reads; otherwise the record built from the end
                                            // record stands.
                                            if (locatorSource.readIntLe() == 117853008) {
                                                int zip64Disk = locatorSource.readIntLe();
                                                long zip64RecordOffset = locatorSource.readLongLe();
                                                // After the record offset comes a disk count, which
                                                // must be 1, and the locator's own disk must be 0.
                                                if (locatorSource.readIntLe() != 1 || zip64Disk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // A mismatched signature at the pointed offset ends
                                                // the parse, and both the expected and the found
                                                // values are formatted into the message.
                                                okio.BufferedSource zip64Source = okio.Okio.buffer(fileHandle.source(zip64RecordOffset));
                                                try {
                                                    int signature = zip64Source.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected "
                                                                + Vc.a_2.b(101075792) + " but was "
                                                                + Vc.a_2.b(signature));
                                                    }
                                                    // Skips 12 bytes to reach the two disk numbers, then
                                                    // compares the 64-bit per-disk and total entry
                                                    // counts; any mismatch or nonzero disk means a
                                                    // spanned archive.
                                                    zip64Source.skip(12L);
                                                    int zip64DiskNumber = zip64Source.readIntLe();
                                                    int zip64CentralDirectoryDisk = zip64Source.readIntLe();
                                                    long zip64DiskEntryCount = zip64Source.readLongLe();
                                                    if (zip64DiskEntryCount != zip64Source.readLongLe() || zip64DiskNumber != 0 || zip64CentralDirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips 8 more bytes to reach the 64-bit central
                                                    // directory offset, which replaces the record while
                                                    // keeping the comment length from the end record.
                                                    zip64Source.skip(8L);
                                                    long zip64CentralDirectoryOffset = zip64Source.readLongLe();
                                                    record = new Ac.b_2(commentLength, zip64DiskEntryCount, zip64CentralDirectoryOffset);
                                                } catch (Throwable zip64Error) {
                                                    // closeFinally closes the source, attaches any close
                                                    // failure to the original error as suppressed, and
                                                    // the original error is then rethrown.
                                                    kotlin.io.CloseableKt.closeFinally(zip64Source, zip64Error);
                                                    throw zip64Error;
                                                }
                                                kotlin.io.CloseableKt.closeFinally(zip64Source, null);
                                            }
                                        } catch (Throwable locatorError) {
                                            kotlin.io.CloseableKt.closeFinally(locatorSource, locatorError);
                                            throw locatorError;
                                        }
                                        kotlin.io.CloseableKt.closeFinally(locatorSource, null);
                                    }
                                    // The loop reads record.b entries starting at record.c, all
                                    // from one buffered source in order.
                                    long centralDirectoryStart = record.c;
                                    ArrayList entries = new ArrayList();
                                    okio.BufferedSource entrySource = okio.Okio.buffer(fileHandle.source(centralDirectoryStart));
                                    try {
                                        long count = record.b;
                                        for (long index = 0L; index < count; index++) {
                                            Vc.d_2 entry = Vc.a_2.c(entrySource);
                                            // An entry whose e field is not below the central
                                            // directory start fails the whole parse, as the
                                            // message states for local header offsets.
                                            if (entry.e >= centralDirectoryStart) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            // Only entries for which ha.v_2.e accepts the a field
                                            // are kept; the others are read and then skipped.
                                            if (ha.v_2.e(entry.a)) {
                                                entries.add(entry);
                                            }
                                        }
                                    } catch (Throwable entryError) {
                                        kotlin.io.CloseableKt.closeFinally(entrySource, entryError);
                                        throw entryError;
                                    }
                                    kotlin.io.CloseableKt.closeFinally(entrySource, null);
                                    // The kept entries go through Vc.a_2.a into a LinkedHashMap,
                                    // which becomes the entry table of a ZipFileSystem over the
                                    // jar on the system file system.
                                    LinkedHashMap entryMap = Vc.a_2.a(entries);
                                    zipFileSystem = new okio.ZipFileSystem(zipPath, fileSystem, entryMap, null);
                                } catch (Throwable handleError) {
                                    kotlin.io.CloseableKt.closeFinally(fileHandle, handleError);
                                    throw handleError;
                                }
                                // The file handle is closed here on success; a failure anywhere
                                // above closes it and rethrows.
                                kotlin.io.CloseableKt.closeFinally(fileHandle, null);
                                // The zip file system is paired with Vc.c_2.c, whereas directory
                                // roots are paired with their own path.
                                res = new kotlin.Pair<>(zipFileSystem, Vc.c_2.c);
                            }
                        }
                        // A manifest not under a jar:file: URL, or one lacking the separator,
                        // leaves res null and adds nothing.
                        if (res != null) result3.add(res);
                    }
                    // Directory roots come first, then jar roots, each in the order the class
                    // loader returned them; with no matches the result is empty.
                    return CollectionsKt.plus(result, result3);
                }
                case 19:
                    return ((Y1.u_2) value).b();
                case 20:
                    io.sentry.hints.i_2 action = (io.sentry.hints.i_2) value;
                    return "PluginInAppActionCallback onClick() not a valid action override.";
                case 21:
                    T9.b_2 data = (T9.b_2) value;
                    return "clickDataToJson() : " + ((U9.a_2) data.G).a + " is not a supported action type";
                case 22:
                    ba.k_2 config = (ba.k_2) value;
                    return "MoEPluginBase_4.3.0__PluginHelper initConfig() : " + config;
                case 23:
                    ba.l context = (ba.l) value;
                    return "MoEPluginBase_4.3.0__PluginHelper selfHandledCallback(): " + context;
                case 24:
                    d0_2 owner = (d0_2) value;
                    // Builds a C4.l from the owner and a Q_2(0), then looks up a U_2 under a fixed
                    // key; the result is cast to U_2, so any other type throws.
                    Object store = new C4.l(owner, new androidx.lifecycle.Q_2(0))
                            .u(U_2.class, "androidx.lifecycle.internal.SavedStateHandlesVM");
                    return (U_2) store;
                case 25:
                    A1_2 propertyBuilder = (A1_2) value;
                    return "Core_PropertiesBuilder putAttrObject() ";
                case 26:
                    Fa.x_2 screenNameTrackingHelper = (Fa.x_2) value;
                    return "Core_ScreenNameTrackingHelper trackScreenNames() : Tracking Screen Names ";
                case 27:
                    d2.g_2 dbBuilder = (d2.g_2) value;
                    String dbPath = dbBuilder.E;
                    Context context4 = dbBuilder.D;
                    SQLiteOpenHelper sqlLiteHelper;
                    // A null dbPath or an unset G flag keeps the name exactly as given. Only when
                    // both checks pass is the name resolved to an absolute path under the
                    // no-backup files directory, so app.db becomes <noBackupFilesDir>/app.db.
                    if (dbPath == null || !dbBuilder.G) {
                        d2.c_2 callback = new d2.c_2();
                        J_2 databaseHandler = dbBuilder.F;
                        boolean allowDataLossOnRecovery = dbBuilder.H;
                        // Both branches build the same helper type with a new callback, the same
                        // handler and the same recovery flag; only the path argument differs.
                        sqlLiteHelper = new d2.f_2(context4, dbBuilder.E, callback, databaseHandler, allowDataLossOnRecovery);
                    } else {
                        File filesDir = context4.getNoBackupFilesDir();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filesDir, "context.noBackupFilesDir");
                        File file = new File(filesDir, dbBuilder.E);
                        String dbPath2 = file.getAbsolutePath();
                        d2.c_2 callback = new d2.c_2();
                        J_2 databaseHandler = dbBuilder.F;
                        boolean allowDataLossOnRecovery = dbBuilder.H;
                        sqlLiteHelper = new d2.f_2(context4, dbPath2, callback, databaseHandler, allowDataLossOnRecovery);
                    }
                    // Write-ahead logging is set from the builder's J flag before the helper is
                    // returned.
                    sqlLiteHelper.setWriteAheadLoggingEnabled(dbBuilder.J);
                    return sqlLiteHelper;
                case 28:
                    push.model.NotificationPayload controller = (push.model.NotificationPayload) value;
                    // Reads the rich-push flag from the payload's add-on features.
                    boolean isInApp = controller.addOnFeatures.isRichPush;
                    // Allowed unless the push is rich and no rich-notification handler is present.
                    boolean allowed = !isInApp || (isInApp && push.rich.RichNotificationManager.handler != null);
                    // Returned as a boxed Boolean: true for any non-rich push, and true for a rich
                    // push only while RichNotificationManager.handler is non-null.
                    return allowed;
                default:
                    f5.e_2 filterImageDownloader = (f5.e_2) value;
                    return "PushBase_8.4.0_ImageHelper getBitmapFromUrl(): Image Url is Blank";
            }
        } catch (Throwable t) {
            // rethrow throws t itself, so callers see the original exception type, checked ones
            // included, rather than a wrapper.
            throw rethrow(t);
        }
    }

    // The first argument is ignored.
    public DispatchingLambda(Object unused, int type, Object payload) {
        // Builds the same instance as the two-argument constructor, with arity 0.
        super(0);
        this.type = type;
        this.payload = payload;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable be thrown without declaring it. The
        // RuntimeException return type exists only so callers can write throw rethrow(t); the
        // method never returns.
        throw (T) thrown;
    }
}
