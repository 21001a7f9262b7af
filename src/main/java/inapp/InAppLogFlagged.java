/*
 * Builds log messages that pair a boolean flag with up to two objects and chooses the text by mode
 * when invoke is called. The typed constructors fix the mode for the download, nudge position and
 * storage encryption messages, and the generic constructor lets the caller pick any mode.
 */
package inapp;

import android.view.View;

import encryption.EncryptionVersion;
import encryption.StorageEncryptionState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tasks.Task;

import app.inapp.storage.Marshaller;

import nudge.NudgePosition;

import text.LogMessageBuilder;

import inapp.view.HtmlInAppViewEngine;

public final class InAppLogFlagged extends Lambda<Object> implements Function0<Object> {
    public final boolean flag;
    public final int mode;
    public final Object arg0;
    public final Object arg1;

    /**
     * Generic constructor in which the caller picks the mode. Mode 5 needs a Task in arg1. Any
     * mode above 6 needs an HtmlInAppViewEngine in arg0 and a View in arg1. Otherwise invoke
     * throws ClassCastException.
     */
    public InAppLogFlagged(int i, Object obj, Object obj2, boolean z) {
        super(0);
        this.mode = i;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.flag = z;
    }

    /**
     * str becomes arg0 (the asset path) and str2 becomes arg1 (its URL), the order in which mode 0
     * prints them.
     */
    public InAppLogFlagged(InterceptorRequest interceptorRequest, boolean z, String str, String str2) {
        super(0);
        this.mode = 0;
        this.flag = z;
        this.arg0 = str;
        this.arg1 = str2;
    }

    /**
     * Keeps the position in arg1 and str in arg0, because mode 6 casts arg0 to String.
     */
    public InAppLogFlagged(NudgePosition nudgePosition, boolean z, String str) {
        super(0);
        this.mode = 6;
        this.arg1 = nudgePosition;
        this.flag = z;
        this.arg0 = str;
    }

    /**
     * Mode 2 prints the encryption state, then the encryption version, with the flag last.
     */
    public InAppLogFlagged(Marshaller marshaller, StorageEncryptionState encryptionState, EncryptionVersion encryptionVersion, boolean z) {
        super(0);
        this.mode = 2;
        this.arg0 = encryptionState;
        this.arg1 = encryptionVersion;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return "InApp_8.8.1_InAppFileManager downloadAndSaveFiles() : isDownloadSuccess: ," + this.flag + "  file: " + this.arg0 + ", fileUrl: " + this.arg1;
            case 1:
                // Modes 1, 3 and 4 print only arg1 and the flag; arg0 is not read.
                return "Core_ComplianceHelper updateFeatureStatus(): " + this.arg1 + ", " + this.flag;
            case 2:
                return "Core_EncryptionHandler setUpStorage(): Storage encryption: saved storageEncryptionState : " + this.arg0 + ", sharedPrefEncryptionVersion = " + this.arg1 + ", shouldEncryptStorage: " + this.flag;
            case 3:
                return "Core_DeviceAttributeHandler trackDeviceAttribute() : Attribute: " + this.arg1 + ", shouldIgnore cached value: " + this.flag;
            case 4:
                return "Core_ReportsHandler syncData() : triggerPoint: " + this.arg1 + ", shouldAuthenticateRequest: " + this.flag;
            case 5:
                return "Core_TaskHandlerImpl canAddJobToQueue() : Job with tag " + ((Task) this.arg1).tag + " can be added to queue? " + this.flag;
            case 6:
                // The builder already holds the position and the flag; it is handed to
                // LogMessageBuilder.appendWithSuffix with arg0 and the '}' character, and that
                // result is returned.
                return LogMessageBuilder.appendWithSuffix(new StringBuilder("InApp_8.8.1_InAppModuleManager isNudgePositionVisible(): ").append(this.arg1).append(" : ").append(this.flag).append(" : "), (String) this.arg0, '}');
            default:
                StringBuilder sb = new StringBuilder();
                sb.append(((HtmlInAppViewEngine) this.arg0).htmlLogTag);
                sb.append(" handleBackPress(): onFocusChanged() : id: ");
                View view = (View) this.arg1;
                sb.append(view.getId());
                sb.append(" hasFocus:");
                sb.append(this.flag);
                sb.append(" focusId: ");
                // findFocus returns null when nothing in this view's subtree has focus; the boxed
                // id is then null and StringBuilder prints "null", so a view with id 5 and no
                // focus ends in "focusId: null".
                View findFocus = view.findFocus();
                sb.append(findFocus != null ? Integer.valueOf(findFocus.getId()) : null);
                return sb.toString();
        }
    }
}
