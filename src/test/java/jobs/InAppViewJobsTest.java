/*
 * Exercises the in-app view layer end to end in a Robolectric activity on a 1080x1920 mdpi
 * portrait screen: static helpers, HTML pop-ups and nudges attached to the window, asset and image
 * downloads, dismissal by timer, back key or click, rotation and logout-driven cleanup. Most tests
 * build lenient JSON payloads with the html, nudge and meta helpers, pass them through show() and
 * then inspect the decor view, InAppGlobalCache, SdkRegistry's cache and the stored data points.
 * Tests needing network call server() first so RestClient talks to a local SdkServer, which
 * closeServer shuts after each test. activity() must run before show() because views are only
 * built while an activity is resumed.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import actions.ActionHandler;
import actions.TrackAction;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import app.campaigncache.CachedConfig;
import app.inapp2.DismissDialogListener;
import app.inapp4.InAppUtils;
import app.inapp4.NudgeSlotTracker;
import app.inapp4.SdkRegistry;
import app.payload.DisplayInfo;
import app.push.PushHandler;
import campaigns.InlineCampaign;
import client.RestClient;
import core.ViewDimensions;
import entity.DataPointEntity;
import errors.InAppException;
import inapp.InAppGlobalCache;
import inapp.InAppStreamCloser;
import inapp.InterceptorRequest;
import inapp.view.ActionClickListener;
import inapp.view.HtmlNudgeViewEngine;
import io.sentry.h1_2;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import model.ClickPayload;
import model.NudgePayload;
import model.Padding;
import model.ViewCreationMeta;
import models.CampaignData;
import nudge.NudgePosition;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import provider.SharedStorage;
import server.SdkServer;
import testsupport.SdkTest;
import types.DismissMode;

/** The in-app view jobs I19–I36: views built in an activity as the app shows them. */
@Config(qualifiers = "w1080dp-h1920dp-port-mdpi")
public class InAppViewJobsTest extends SdkTest {
    /**
     * Controller of the activity that activity() creates; tests pause, resume or rotate it through
     * this to change what is in front, and screen.get() returns the recreated instance after a
     * configuration change.
     */
    private ActivityController<Activity> screen;
    /**
     * Stays null unless a test calls server(), so closeServer has nothing to shut for tests that
     * make no network calls.
     */
    private SdkServer server;

    @After
    public void closeServer() {
        // Null check needed because most tests never start a server.
        if (server != null) {
            server.close();
        }
    }

    private SdkServer server() throws IOException {
        // Each call starts a fresh server and overwrites the static RestClient.baseUrl, so every
        // SDK request made afterwards in the test goes to this local instance.
        server = SdkServer.start();
        RestClient.baseUrl = server.url();
        return server;
    }

    /** An activity in front, as the app shows it: its start is the app open, then it resumes. */
    private Activity activity() {
        // drain() is called between start and resume, so the work that follows the start (the app
        // open) settles before the activity comes to the front and becomes visible.
        screen = Robolectric.buildActivity(Activity.class).create().start();
        drain();
        screen.resume().visible();
        return screen.get();
    }

    private static CampaignData payload(String json) throws Exception {
        // Goes through the same push parser the SDK uses and keeps only its payload part, so tests
        // get the CampaignData subtype the parser chooses, such as NudgePayload for NON_INTRUSIVE
        // templates.
        return PushHandler.parseCampaignPayload(new JSONObject(json)).payload;
    }

    private static String html(String id, String extra) {
        // Builds lenient JSON with single quotes and bare keys, which org.json accepts; extra must
        // start with a comma because it is pasted just before the closing brace, for example
        // html("c1", ",dismiss_interval:1").
        return "{campaign_id:'" + id + "',campaign_name:'n" + id + "',template_type:'POP_UP',inapp_type:'HTML',"
                + "payload:'<p>" + id + "</p>',orientations:['portrait','landscape']" + extra + "}";
    }

    private static NudgePayload nudge(String id, String position) throws Exception {
        // Adds a NON_INTRUSIVE template at the given position, 50% wide and 10% high with 1%
        // margins on every side; the callers cast the result to NudgePayload.
        return (NudgePayload) payload(html(id, ",template_type:'NON_INTRUSIVE',position:'" + position
                + "',style:{width:50,height:10,margin:{left:1,right:1,top:1,bottom:1}}"));
    }

    private h1_2 viewHandler() {
        // Looked up again on each call from the controller registered for sdk(), so it always
        // follows whatever instance the registry currently holds.
        return SdkRegistry.getController(sdk()).viewHandler;
    }

    private CampaignData show(Activity activity, CampaignData payload) {
        // The second argument is passed as null throughout; drain() follows so the view is
        // attached before the caller looks it up.
        viewHandler().show(activity, null, payload);
        drain();
        return payload;
    }

    private static View shown(Activity activity, int id) {
        // Searches the whole decor view by id; null means the campaign view is not attached, which
        // is how tests check that something was dismissed or never built.
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** The stored data points (tracked events), as JSON text. */
    private String tracked() {
        // drain() is called first, as after every show, before the repository is read; at most 100
        // stored points are joined, one details string per line.
        drain();
        StringBuilder all = new StringBuilder();
        for (DataPointEntity point : SharedStorage.getRepository(app(), sdk()).storage.getDataPoints(100)) {
            all.append(point.details).append('\n');
        }
        return all.toString();
    }

    private static int count(String text, String part) {
        // Quoting makes part literal and limit -1 keeps trailing empty pieces, so occurrences
        // equal pieces minus one: "x,y," split on "," gives three pieces, so count is 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void I19_orientationContextAndViewTypeHelpers() throws Exception {
        // Orientation names are matched regardless of case and collected into a set, so 'portrait'
        // and 'PORTRAIT' collapse into the single PORTRAIT value.
        assertEquals(Collections.singleton(app.session.Orientation.PORTRAIT),
                InAppUtils.parseOrientations(new JSONArray("['portrait','PORTRAIT']")));
        CampaignData nativePayload = payload("{campaign_id:'c7',inapp_type:'NATIVE',template_type:'POP_UP',primary_container:{id:7}}");
        // A native pop-up whose primary container id is 7 gets view type 20007, while an HTML
        // campaign gets 20001, the id later looked up in the decor view.
        assertEquals(20007, InAppUtils.getCampaignViewType(nativePayload));
        assertEquals(20001, InAppUtils.getCampaignViewType(payload(html("c1", ""))));
        Set<String> current = Collections.singleton("home");
        // A campaign with no contexts matches any current context, while a non-empty set that does
        // not contain the current one ("cart" against "home") does not.
        assertTrue(InAppUtils.isContextMatching(sdk(), current, Collections.emptySet()));
        assertFalse(InAppUtils.isContextMatching(sdk(), current, Collections.singleton("cart")));
        assertTrue(InAppUtils.isOrientationSupported(InAppUtils.getOrientation(app()), Collections.singleton(app.session.Orientation.PORTRAIT)));
        // An orientation value of 3 is not accepted for a portrait-only campaign, whereas the
        // current orientation of this portrait screen is.
        assertFalse(InAppUtils.isOrientationSupported(3, Collections.singleton(app.session.Orientation.PORTRAIT)));
        // Null counts as not undefined, but the literal text "undefined" does not; a blank string
        // is not a valid value.
        assertTrue(InAppUtils.isNotUndefined(null));
        assertFalse(InAppUtils.isValidValue(" "));
        assertFalse(InAppUtils.isNotUndefined("undefined"));
        assertTrue(InAppUtils.isValidValue("x"));
    }

    @Test
    public void I20_nudgePositionFreedOnDismiss() throws Exception {
        Activity activity = activity();
        String screenName = activity.getClass().getName();
        NudgePayload c1 = (NudgePayload) show(activity, nudge("c1", "bottom"));
        assertTrue(NudgeSlotTracker.isPositionOccupied(NudgePosition.BOTTOM, screenName));
        assertTrue(SdkRegistry.getCache(sdk()).visibleCampaignIds.contains("c1"));
        // Runs a DISMISS action against the shown view directly, so the assertions below check
        // that one dismissal frees the position slot, the visible id and the per-screen nudge set,
        // and removes the view.
        new clauses.WhereClause(activity, sdk()).handleAction(shown(activity, c1.viewId), new ActionHandler(DismissMode.DISMISS), c1);
        assertFalse(NudgeSlotTracker.isPositionOccupied(NudgePosition.BOTTOM, screenName));
        assertFalse(SdkRegistry.getCache(sdk()).visibleCampaignIds.contains("c1"));
        assertFalse(((Set) SdkRegistry.getCache(sdk()).nudgeMap.get(screenName)).contains("c1"));
        assertNull(shown(activity, c1.viewId));
        // The freed slot takes the next nudge.
        NudgePayload c2 = (NudgePayload) show(activity, nudge("c2", "bottom"));
        assertNotNull(shown(activity, c2.viewId));
    }

    @Test
    public void I21_displayInfoAndGlide() {
        // With mdpi density one dp is one pixel, so the qualifiers w1080dp-h1920dp give a screen
        // size of exactly 1080x1920.
        DisplayInfo display = InAppUtils.getDisplayInfo(app());
        assertEquals(new ViewDimensions(1080, 1920), display.screenSize);
        // The expected status bar height is read from the platform's own dimension resource, so
        // the test follows whatever the framework reports.
        int status = app().getResources().getDimensionPixelSize(app().getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertEquals(status, display.statusBarHeight);
        assertTrue(display.statusBarHeight > 0 && display.navigationBarHeight > 0);
        assertFalse(InAppUtils.isGlideAvailable());
        View view = new View(app());
        // measureView is checked to report a view's minimum width and height, 30x40, when nothing
        // else sizes it.
        view.setMinimumWidth(30);
        view.setMinimumHeight(40);
        assertEquals(new ViewDimensions(30, 40), InAppUtils.measureView(view));
    }

    @Test
    public void I22_visibleInApps() throws Exception {
        Activity activity = activity();
        show(activity, payload(html("c0", "")));
        show(activity, nudge("c1", "top"));
        Map visible = InAppGlobalCache.getVisibleCampaigns(sdk());
        // The general in-app c0 and the top nudge c1 are both listed, in the order they were
        // shown; the pop-up maps to a CachedConfig and the nudge to an InlineCampaign.
        assertEquals(Arrays.asList("c0", "c1"), new ArrayList<>(visible.keySet()));
        assertTrue(visible.get("c0") instanceof CachedConfig);
        assertTrue(visible.get("c1") instanceof InlineCampaign);
    }

    @Test
    public void I23_htmlAssetsDownloaded() throws Exception {
        SdkServer server = server();
        server.files.put("a.css", "p{}".getBytes(StandardCharsets.UTF_8));
        server.files.put("b.js", "x=1".getBytes(StandardCharsets.UTF_8));
        Activity activity = activity();
        // Asset keys are paths relative to the campaign's html folder and values are download URLs
        // on the local server.
        String assets = ",html_meta:{assets:{'css/a.css':'" + server.url() + "/files/a.css','js/b.js':'" + server.url() + "/files/b.js'}}";
        show(activity, payload(html("c1", assets)));
        File root = new File(app().getFilesDir(), "inapp_" + APP_ID);
        assertEquals("p{}", new String(java.nio.file.Files.readAllBytes(new File(root, "c1/html/css/a.css").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(root, "c1/html/js/b.js").isFile());
        assertNotNull(shown(activity, 20001));
        WebView web = (WebView) ((ViewGroup) shown(activity, 20001)).getChildAt(0);
        assertEquals("file://" + new File(root, "c1/html").getAbsolutePath() + "/", shadowOf(web).getLastLoadDataWithBaseURL().baseUrl);
        // A file already there counts as downloaded: only the missing one is fetched.
        new File(root, "c2/html/js").mkdirs();
        java.nio.file.Files.write(new File(root, "c2/html/js/b.js").toPath(), new byte[]{1});
        int before = server.calls("/files/").size();
        // c1 is removed and lastShownNudge cleared first because only one general in-app is shown
        // at a time; otherwise c2 would not be built.
        viewHandler().dismissOnConfigurationChange(activity, InAppGlobalCache.lastShownNudge);
        InAppGlobalCache.lastShownNudge = null;
        show(activity, payload(html("c2", assets)));
        // Only a.css was missing for c2, so the file count on the server goes up by exactly one.
        assertEquals(before + 1, server.calls("/files/").size());
        assertEquals("c2", InAppGlobalCache.lastShownNudge.id);
    }

    @Test
    public void I24_autoDismiss() throws Exception {
        Activity activity = activity();
        show(activity, payload(html("c1", ",dismiss_interval:1")));
        assertNotNull(shown(activity, 20001));
        // dismiss_interval is 1, so idling the main looper for 2 seconds lets the auto-dismiss
        // run; the tracked event carries both IN_APP_DISMISSED and auto_dismiss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shown(activity, 20001));
        assertNull(InAppGlobalCache.lastShownNudge);
        String events = tracked();
        assertTrue(events, events.contains("IN_APP_DISMISSED") && events.contains("auto_dismiss"));
        // A view already gone is only logged: nothing dismissed, nothing tracked.
        show(activity, payload(html("c2", ",dismiss_interval:1")));
        View view = shown(activity, 20001);
        ((ViewGroup) view.getParent()).removeView(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("c2", InAppGlobalCache.lastShownNudge.id);
        // The only IN_APP_DISMISSED event is the earlier one for c1, and lastShownNudge still
        // points to c2 because that view was detached by hand before its timer fired.
        assertEquals(1, count(tracked(), "IN_APP_DISMISSED"));
    }

    @Test
    public void I25_htmlInAppBuilt() throws Exception {
        Activity activity = activity();
        show(activity, payload(html("c1", "")));
        RelativeLayout view = (RelativeLayout) shown(activity, 20001);
        DisplayInfo display = InAppUtils.getDisplayInfo(activity);
        // The pop-up spans the full screen width and starts below the status bar through its top
        // margin; it takes focus so key events reach it.
        assertEquals(display.screenSize.width, view.getLayoutParams().width);
        assertEquals(display.statusBarHeight, ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin);
        assertTrue(view.isFocusable() && view.isFocusableInTouchMode());
        WebView web = (WebView) view.getChildAt(0);
        assertEquals("<p>c1</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("c1", InAppGlobalCache.lastShownNudge.id);
    }

    @Test
    public void I25_assetFailureGivesNoView() throws Exception {
        SdkServer server = server();
        Activity activity = activity();
        // The asset URL points to a file the server does not have, so the download fails before
        // any view is built.
        show(activity, payload(html("c1", ",html_meta:{assets:{'a.css':'" + server.url() + "/files/missing.css'}}")));
        assertNull(shown(activity, 20001));
        assertNull(InAppGlobalCache.lastShownNudge);
        // The failure is recorded as the IMP_FILE_DWNLD_FLR stage in the pending stats for c1,
        // even though nothing was shown.
        Map stages = (Map) SdkRegistry.getStatusUpdater(sdk()).pendingStats.get("c1");
        assertTrue(String.valueOf(stages), stages.containsKey("IMP_FILE_DWNLD_FLR"));
    }

    @Test
    public void I26_htmlNudgePlacement() throws Exception {
        Activity activity = activity();
        NudgePayload top = (NudgePayload) show(activity, nudge("c1", "top"));
        NudgePayload bottom = (NudgePayload) show(activity, nudge("c2", "bottom"));
        assertEquals(android.view.Gravity.TOP | android.view.Gravity.START,
                ((FrameLayout.LayoutParams) shown(activity, top.viewId).getLayoutParams()).gravity);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) shown(activity, bottom.viewId).getLayoutParams();
        assertEquals(android.view.Gravity.BOTTOM | android.view.Gravity.START, params.gravity);
        // Width 50% of the 1080 px screen gives 540; gravity puts the nudge on the start edge at
        // the top or bottom according to its position.
        assertEquals(540, params.width);
        HtmlNudgeViewEngine engine = new HtmlNudgeViewEngine(activity, sdk(), top, new ViewCreationMeta(new ViewDimensions(1000, 1000), 24, 48));
        Padding margins = new Padding(1, 1, 1, 1);
        // With a 1000 px screen, 24 px status bar and 48 px navigation bar, 1% margins become 10
        // px; TOP adds the status bar to its top margin (10 + 24 = 34) and BOTTOM adds the
        // navigation bar to its bottom margin (10 + 48 = 58), while other sides stay at 10.
        assertEquals(34, engine.computeMargins(margins, NudgePosition.TOP).top);
        assertEquals(10, engine.computeMargins(margins, NudgePosition.TOP).bottom);
        assertEquals(58, engine.computeMargins(margins, NudgePosition.BOTTOM).bottom);
        assertEquals(10, engine.computeMargins(margins, NudgePosition.BOTTOM_RIGHT).right);
        try {
            // ANY is not a placeable position, so computing margins for it must throw
            // InAppException.
            engine.computeMargins(margins, NudgePosition.ANY);
            fail();
        } catch (InAppException expected) {
        }
    }

    @Test
    public void I27_backKeyClosesInApp() throws Exception {
        Activity activity = activity();
        show(activity, payload(html("c1", "")));
        View view = shown(activity, 20001);
        // Keys other than back are not consumed and leave the in-app in place.
        assertFalse(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertNotNull(shown(activity, 20001));
        // Back is consumed, removes the view, clears lastShownNudge and drops c1 from the visible
        // ids.
        assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(shown(activity, 20001));
        assertNull(InAppGlobalCache.lastShownNudge);
        assertFalse(SdkRegistry.getCache(sdk()).visibleCampaignIds.contains("c1"));
    }

    @Test
    public void I28_clickRunsActions() throws Exception {
        Activity activity = activity();
        CampaignData c1 = show(activity, payload(html("c1", "")));
        RelativeLayout inApp = (RelativeLayout) shown(activity, 20001);
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("button", "ok");
        ArrayList actions = new ArrayList(Arrays.asList(new TrackAction(TrackAction.TrackType.EVENT, "clicked_ok", null, attributes),
                new ActionHandler(DismissMode.DISMISS)));
        Button widget = new Button(activity);
        // The listener gets the track and dismiss actions in order, plus the in-app view and a
        // click payload built from c1.
        widget.setOnClickListener(new ActionClickListener(sdk(), actions, inApp, new ClickPayload(c1)));
        inApp.addView(widget);
        // No activity in front: nothing runs.
        screen.pause();
        // Clicking while the activity is paused neither dismisses the view nor stores the
        // clicked_ok event.
        widget.performClick();
        assertNotNull(shown(activity, 20001));
        assertFalse(tracked().contains("clicked_ok"));
        screen.resume();
        // After resume the same click runs both actions: the event is stored with its button
        // attribute and the in-app is dismissed.
        widget.performClick();
        assertNull(shown(activity, 20001));
        String events = tracked();
        assertTrue(events, events.contains("clicked_ok") && events.contains("button"));
    }

    @Test
    public void I29_videoStreamClosedOnBackground() throws Exception {
        SdkServer server = server();
        server.files.put("v.mp4", new byte[64]);
        Activity activity = activity();
        InputStream stream = new InterceptorRequest(app(), sdk()).getVideo(server.url() + "/files/v.mp4");
        // The served file is 64 zero bytes, so the first read returns 0 while the stream is open.
        assertEquals(0, stream.read());
        // Moving the activity to the background closes the video stream, so the next read must
        // throw IOException.
        screen.pause().stop();
        try {
            stream.read();
            fail("stream still open");
        } catch (IOException expected) {
        }
        // A failing close is logged, not thrown.
        InputStream failing = new InputStream() {
            @Override
            public int read() {
                return -1;
            }

            @Override
            public void close() throws IOException {
                throw new IOException("close failed");
            }
        };
        // The test passes only if closeStream returns normally even though close() throws.
        new InAppStreamCloser(failing, new InterceptorRequest(app(), sdk())).closeStream(activity);
    }

    @Test
    public void I30_layoutMath() {
        app.moengage.support.MoEUtils utils = app.moengage.support.MoEUtils.INSTANCE;
        ViewDimensions device = new ViewDimensions(1000, 1920);
        Padding margin = new Padding(5, 5, 2.5, 0);
        // Margins are percentages of the device: 5% of 1000 gives 50 on left and right, 2.5% of
        // 1920 gives 48 on top, 0 gives 0; padding insets use the same math.
        assertEquals(new model.ContainerMargin(50, 50, 48, 0), utils.calculateMarginInsets(device, margin));
        assertEquals(new model.ContainerMargin(50, 50, 48, 0), utils.calculatePaddingInsets(margin, device));
        // 33.3% of 1080 is 359.64, and the result is 359, so the fraction is dropped rather than
        // rounded.
        assertEquals(359, utils.percentOf(33.3, 1080));
        app.style.ViewStyle style = new app.style.ViewStyle(margin, 50, -2.0);
        // A negative height of -2.0 gives WRAP_CONTENT, while 50% width of 1000 gives 500; with
        // 50% height instead the height is 960 of 1920.
        assertEquals(new ViewDimensions(500, ViewGroup.LayoutParams.WRAP_CONTENT), utils.calculateLayoutSize(device, style));
        assertEquals(new ViewDimensions(500, 960), utils.calculateLayoutSize(device, new app.style.ViewStyle(margin, 50, 50)));
        // Content size takes both horizontal margins from the width (1000 - 50 - 50 = 900) and the
        // 24 px status bar plus the 48 px top margin from the height (1920 - 24 - 48 = 1848).
        assertEquals(new ViewDimensions(900, 1848), utils.calculateContentSize(new ViewCreationMeta(device, 24, 0), style));
        app.style.ContainerStyle withImage = new app.style.ContainerStyle(margin, 50, 50, "circle", new app.style.ContainerStyle.Image(10));
        // With a shape set, the 100x100 spacer grows to 154x154 for an image value of 10 at
        // density 2.75; with no shape it stays 100x100.
        assertEquals(new ViewDimensions(154, 154), utils.calculateSpacerSize(new app.campaign.ContainerData(1, withImage), new ViewDimensions(100, 100), 2.75f));
        app.style.ContainerStyle noShape = new app.style.ContainerStyle(margin, 50, 50, null, new app.style.ContainerStyle.Image(10));
        assertEquals(new ViewDimensions(100, 100), utils.calculateSpacerSize(new app.campaign.ContainerData(1, noShape), new ViewDimensions(100, 100), 2.75f));
    }

    @Test
    public void I31_campaignToCacheMeta() throws Exception {
        CampaignData nativeNudge = payload("{campaign_id:'c1',inapp_type:'NATIVE',template_type:'NON_INTRUSIVE',position:'bottom',primary_container:{id:3}}");
        // A native nudge maps to a NudgeCampaign carrying its position, with view type 20003 for
        // container id 3; a native pop-up maps to a plain CachedNudge.
        nudge.CachedNudge meta = app.payload.PayloadMapper.toInAppConfigMeta(nativeNudge, sdk());
        assertEquals(NudgePosition.BOTTOM, ((campaigns.NudgeCampaign) meta).position);
        assertEquals(20003, meta.viewType);
        CampaignData nativePopUp = payload("{campaign_id:'c2',inapp_type:'NATIVE',template_type:'POP_UP',primary_container:{id:3}}");
        assertSame(nudge.CachedNudge.class, app.payload.PayloadMapper.toInAppConfigMeta(nativePopUp, sdk()).getClass());
        NudgePayload template = nudge("c3", "top");
        // An HTML nudge maps to an InlineCampaign that keeps the payload itself and takes the
        // payload's viewId as its view type.
        InlineCampaign cached = (InlineCampaign) app.payload.PayloadMapper.toInAppConfigMeta(template, sdk());
        assertEquals(NudgePosition.TOP, cached.position);
        assertEquals(template.viewId, cached.viewType);
        assertSame(template, cached.campaign);
        assertTrue(app.payload.PayloadMapper.toInAppConfigMeta(payload(html("c4", "")), sdk()) instanceof CachedConfig);
        try {
            // A CampaignPayload wrapper of type "box" is not a type this mapper accepts and ends
            // in a ClassCastException.
            app.payload.PayloadMapper.toInAppConfigMeta(new app.payload.CampaignPayload(payload(html("c5", "")), "box"), sdk());
            fail();
        } catch (ClassCastException expected) {
        }
    }

    private static String meta(String id) {
        // Expiry is set one day (86,400,000 ms) ahead so the campaign counts as live; up to 5
        // shows are allowed with no minimum delay between them.
        return "{campaign_id:'" + id + "',campaign_name:'n',expiry_time:" + (System.currentTimeMillis() + 86_400_000L)
                + ",last_updated_time:1,template_type:'POP_UP',inapp_type:'HTML',display:{rules:{}},"
                + "delivery:{priority:1,fc_meta:{max_count:5,minimum_delay:0}}}";
    }

    @Test
    public void I32_inAppReactsToStateEvents() throws Exception {
        SdkServer server = server();
        JSONObject c1 = new JSONObject(meta("c1"));
        c1.getJSONObject("display").put("delay", 60);
        server.campaignMeta.put("c1", c1);
        app.inapp4.InAppController controller = SdkRegistry.getController(sdk());
        // Fetches the meta from the local server, which serves c1 with a 60 second display delay,
        // so exactly one entry lands in campaignMetaMap.
        controller.showInAppWithCallback(app(), payload.DisplayType.IMMEDIATE, null);
        drain();
        assertTrue(controller.displayGate.c());
        assertEquals(1, SdkRegistry.getCache(sdk()).campaignMetaMap.size());
        // A delayed in-app waits and the test in-app polling runs.
        controller.scheduleCampaign(app(), (campaign.model.InAppCampaign) SdkRegistry.getCache(sdk()).campaignMetaMap.get("c1"), payload(html("c1", "")), null);
        java.util.concurrent.Future delayed = ((app.inapp4.DelayedInAppData) SdkRegistry.getCache(sdk()).campaignMap.get("c1")).scheduledFuture;
        controller.startPolling(app());
        // Logout: gate closed, delayed in-app cancelled, polling stopped, cache and stored campaigns gone.
        app.core.Notifier.notifyLogoutStarted(sdk(), false);
        drain();
        assertTrue(controller.displayGate.a && !controller.displayGate.b);
        assertTrue(delayed.isCancelled() && controller.pollingExecutor.isShutdown());
        assertTrue(SdkRegistry.getCache(sdk()).campaignMetaMap.isEmpty());
        assertTrue(SdkRegistry.getRepository(app(), sdk()).localRepository.getAllCampaigns().isEmpty());
        // Logout complete (not forced) and a user change fetch the meta again; a forced one does not.
        int metaCalls = server.calls("/v2/sdk/inapp/meta/").size();
        // true here marks a forced logout completion, which fetches no meta, while false below
        // triggers exactly one meta request.
        app.core.Notifier.notifyLogoutCompleted(sdk(), true);
        drain();
        assertEquals(metaCalls, server.calls("/v2/sdk/inapp/meta/").size());
        app.core.Notifier.notifyLogoutCompleted(sdk(), false);
        drain();
        assertEquals(metaCalls + 1, server.calls("/v2/sdk/inapp/meta/").size());
        assertTrue(controller.displayGate.c());
        // Setting a user identity attribute triggers one more meta fetch.
        app.core.Notifier.notifyUserIdentitySet(sdk(), new LinkedHashMap(Collections.singletonMap("email", "a@b")));
        drain();
        assertEquals(metaCalls + 2, server.calls("/v2/sdk/inapp/meta/").size());
        // A session change is no in-app matter.
        app.core.Notifier.getController(sdk()).dispatch(new state.StateEvent(state.StateEventType.SESSION_CHANGED, true, new properties.PropertyBag()));
        drain();
        assertEquals(metaCalls + 2, server.calls("/v2/sdk/inapp/meta/").size());
        try {
            // isForced given as the string "yes" instead of a boolean makes the handler fail with
            // a ClassCastException.
            new pushaction.NotificationActionHandler(app(), sdk()).handleAction(new campaign.Campaign(campaign.StateChangeType.LOGOUT_COMPLETE,
                    new selfhandled.CampaignAttributes(Collections.singletonMap("isForced", "yes"))));
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void I33_inAppRequestBodies() throws Exception {
        SdkServer server = server();
        server.campaignPayloads.put("c1", new JSONObject(html("c1", "")));
        inapp.InAppRepository repository = SdkRegistry.getRepository(app(), sdk());
        campaign.model.InAppCampaign c1 = new campaign.model.InAppCampaign("general", "active", 0,
                app.mapping.MapBuilder.toCampaignMeta(new JSONObject(meta("c1")).put("campaign_context", new JSONObject("{cid:'x1'}"))), null);
        // No activity in front: the blank screen name is left out.
        assertEquals(1, repository.fetchCampaignsPayload(Collections.singletonList(c1)).size());
        JSONObject body = server.calls("/v2/sdk/inapp/campaigns/").get(0).json();
        assertEquals(APP_ID, body.getJSONObject("query_params").getString("app_id"));
        assertEquals("x1", body.getJSONArray("campaigns").getJSONObject(0).getJSONObject("campaign_context").getString("cid"));
        assertFalse(body.has("screen_name") || body.has("contexts"));
        Activity activity = activity();
        // The set given here is sent as the request's contexts once an activity is in front, next
        // to the activity class name as screen_name.
        SdkRegistry.getController(sdk()).setExcludedScreens(Collections.singleton("a"));
        drain();
        repository.fetchCampaignsPayload(Collections.singletonList(c1));
        body = server.calls("/v2/sdk/inapp/campaigns/").get(1).json();
        assertEquals(activity.getClass().getName(), body.getString("screen_name"));
        assertEquals("a", body.getJSONArray("contexts").getString(0));
        assertEquals("c1", body.getJSONArray("campaigns").getJSONObject(0).getString("campaign_id"));
        // A single-campaign fetch sends the campaign id, the triggering event's attributes (amount
        // 10), the campaign context and the same contexts.
        assertNotNull(repository.fetchCampaignPayload(c1, new A9.A_2("purchase", 5L, new JSONObject().put("amount", 10))));
        body = server.calls("/v2/sdk/inapp/campaign/").get(0).json();
        assertEquals("c1", body.getString("campaign_id"));
        assertEquals(10, body.getJSONObject("event").getJSONObject("attributes").getInt("amount"));
        assertEquals("x1", body.getJSONObject("campaign_context").getString("cid"));
        assertEquals("a", body.getJSONArray("contexts").getString(0));
        repository.fetchInAppCampaignMeta(payload.DisplayType.IMMEDIATE, null);
        body = server.calls("/v2/sdk/inapp/meta/").get(server.calls("/v2/sdk/inapp/meta/").size() - 1).json();
        // The last meta request carries query_params and user_session_attributes and has no
        // test_data field.
        assertTrue(body.has("query_params") && body.has("user_session_attributes") && !body.has("test_data"));
    }

    @Test
    public void I34_campaignImagesDownloaded() throws Exception {
        SdkServer server = server();
        server.files.put("i.png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        String url = server.url() + "/files/i.png";
        // Returns true when every URL is saved; each image is stored under the campaign folder
        // with the SHA-256 of its URL as its file name.
        assertTrue(new va.c_2(sdk(), "c1").downloadImages(app(), Collections.singleton(url)));
        File root = new File(app().getFilesDir(), "inapp_" + APP_ID);
        assertTrue(new File(root, "c1/" + app.debuglog.ContextHelper.getSha256ForString(url)).isFile());
        // One of the two URLs does not exist on the server, so the call returns false.
        assertFalse(new va.c_2(sdk(), "c2").downloadImages(app(), new java.util.LinkedHashSet<>(Arrays.asList(url, server.url() + "/files/none.png"))));
    }

    @Test
    public void I35_reRenderOnRotation() throws Exception {
        Activity activity = activity();
        NudgePayload c1 = (NudgePayload) show(activity, nudge("c1", "top"));
        show(activity, nudge("c2", "bottom"));
        assertNotNull(shown(activity, c1.viewId));
        // Switching the qualifiers to landscape and passing the new configuration recreates the
        // activity, so screen.get() returns a new instance.
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange(app().getResources().getConfiguration());
        drain();
        Activity rotated = screen.get();
        assertTrue(rotated != activity);
        assertEquals(android.content.res.Configuration.ORIENTATION_LANDSCAPE, rotated.getResources().getConfiguration().orientation);
        assertNotNull(shown(rotated, c1.viewId));
        // Both nudges stay cached under the activity class name and the top slot is still taken
        // after rotation, and c1's view is attached to the new activity.
        java.util.List cached = (java.util.List) InAppGlobalCache.campaignsByKey.get(rotated.getClass().getName());
        assertEquals(2, cached.size());
        assertTrue(NudgeSlotTracker.isPositionOccupied(NudgePosition.TOP, rotated.getClass().getName()));
    }

    /** The view handler's slot rules: one nudge per position and screen, one general in-app at a time. */
    @Test
    public void viewHandlerSlotRules() throws Exception {
        Activity activity = activity();
        String screenName = activity.getClass().getName();
        NudgePayload c1 = (NudgePayload) show(activity, nudge("c1", "top"));
        // A second nudge at an occupied position is not attached, and the per-screen cache list
        // keeps only c1.
        NudgePayload c2 = (NudgePayload) show(activity, nudge("c2", "top"));
        assertNotNull(shown(activity, c1.viewId));
        assertNull(shown(activity, c2.viewId));
        assertEquals(1, ((java.util.List) InAppGlobalCache.campaignsByKey.get(screenName)).size());
        show(activity, payload(html("c3", "")));
        show(activity, payload(html("c4", "")));
        // While c3 is shown, c4 is neither shown nor counted as visible, and the visible map lists
        // c3 before the c1 nudge.
        assertEquals("c3", InAppGlobalCache.lastShownNudge.id);
        assertFalse(SdkRegistry.getCache(sdk()).visibleCampaignIds.contains("c4"));
        assertEquals(Arrays.asList("c3", "c1"), new ArrayList<>(InAppGlobalCache.getVisibleCampaigns(sdk()).keySet()));
        // Without an activity in front nothing is built.
        screen.pause();
        // The nudge is shown while paused, so no view is built and the bottom slot stays free.
        show(activity, nudge("c5", "bottom"));
        assertFalse(NudgeSlotTracker.isPositionOccupied(NudgePosition.BOTTOM, screenName));
    }

    @Test
    public void I36_dialogDismissButton() {
        Activity activity = activity();
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("m")
                .setPositiveButton("OK", new DismissDialogListener()).setNegativeButton("Later", new DismissDialogListener()).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
