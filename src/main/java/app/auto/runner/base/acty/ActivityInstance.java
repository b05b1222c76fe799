/*
 * Wraps the Activity behind the inherited context so callers can look up and cast views by id,
 * read and set text, attach click listeners, show toasts, and call many Activity methods through
 * one object. getActivity casts getContext() to Activity, and almost every helper goes through it,
 * so the context must be an Activity or a ClassCastException follows. The methods above the "not
 * override" marker forward to the live Activity and return its result. The methods below it have
 * empty bodies or return a fixed null or false, and they never reach the Activity. The only state
 * is a ToastUtil that is created on first use and then reused.
 */
package app.auto.runner.base.acty;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.DirectAction;
import android.app.Fragment;
import android.app.LoaderManager;
import android.app.PictureInPictureParams;
import android.app.SharedElementCallback;
import android.app.TaskStackBuilder;
import android.app.VoiceInteractor;
import android.app.assist.AssistContent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.LocusId;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.PersistableBundle;
import android.transition.TransitionManager;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toolbar;

import app.auto.AndroidInstance;
import app.auto.runner.base.utility.ToastUtil;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;
import java.util.function.Consumer;

public class ActivityInstance extends AndroidInstance {

    /**
     * Starts as null and is filled by the first showToast call. It is then kept for the life of
     * this wrapper, so every later toast goes through the same ToastUtil.
     */
    ToastUtil toastUtil;

    public void showToast(String msg){
        // Lazy creation binds the ToastUtil to whatever getActivity() returns on the first call.
        // Later calls reuse that object rather than building a new one each time.
        if(toastUtil==null) toastUtil=new ToastUtil(getActivity());
        toastUtil.toast(msg,"");
    }

    /**
     * Looks the id up in the Activity's current content view and casts the result to TextView.
     * EditText and Button also work because they extend TextView. An unknown id gives null and
     * then a NullPointerException on getText, and a non-text view gives a ClassCastException.
     */
    public String getTextString(int id){
        return ( (TextView) getActivity().findViewById(id)).getText().toString();
    }

    /**
     * Casting null is legal, so an id missing from the layout returns null here instead of
     * throwing. The caller must check for it.
     */
    public TextView getTextView(int id){
        return ( (TextView) getActivity().findViewById(id));
    }

    /**
     * Fails the same way as getTextString: NullPointerException if the id is absent,
     * ClassCastException if the view is not a TextView.
     */
    public void setTextString(int id,String msg){
         ( (TextView) getActivity().findViewById(id)).setText(msg);
    }
    /**
     * These typed getters go through the generic findViewById below, so the cast is checked only
     * at runtime. A missing id passes null through unchanged.
     */
    public EditText getEditText(int id){ return (EditText)findViewById(id);}
    public RadioButton getRadioButton(int id){return (RadioButton)findViewById(id);}
    public ImageView getImageView(int id){return (ImageView)findViewById(id);}
    public View getView(int id){ return findViewById(id);}
    /**
     * Replaces any listener already on the view. If the id is not in the layout, getView returns
     * null and setOnClickListener throws.
     */
    public void click(int id, View.OnClickListener onClickListener){
        getView(id).setOnClickListener(onClickListener);
    }
    /**
     * Searches only the subtree of the given view instead of the whole Activity. This lets the
     * caller reach views inside an inflated row or dialog that is not part of the content view.
     */
    public void setTextString(View view, int id,String msg){
        ((TextView) view.findViewById(id)).setText(msg);
    }

    public ViewGroup getGroup(int id){ return (ViewGroup)findViewById(id); }

    /**
     * Every forwarding method depends on this cast, so this wrapper is only usable when its
     * context is an Activity instance.
     */
    public Activity getActivity(){
        return (Activity) getContext();
    }
    /**
     * Returns the Intent the Activity currently holds. setIntent further down is empty, so it
     * cannot change what this returns.
     */
    public Intent getIntent() {
        return getActivity().getIntent();
    }


    public WindowManager getWindowManager() {
        return getActivity().getWindowManager();
    }


    public Window getWindow() {
        return getActivity().getWindow();
    }
    public LoaderManager getLoaderManager() {
        return getActivity().getLoaderManager();
    }

    /**
     * Calls the Activity's callback directly rather than letting the framework request it. The
     * result is whatever that Activity's implementation returns.
     */
    public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        return getActivity().onCreateThumbnail(outBitmap, canvas);
    }


    public CharSequence onCreateDescription() {
        return getActivity().onCreateDescription();
    }

    public void reportFullyDrawn() {
        getActivity().reportFullyDrawn();
    }

    /**
     * T is inferred from the assignment at the call site, so a wrong type surfaces only as a
     * ClassCastException where the value is used. Lookups search the view tree set by the most
     * recent setContentView.
     */
    public <T extends View> T findViewById(int id) {
        return getActivity().findViewById(id);
    }



    public ActionBar getActionBar() {
        return getActivity().getActionBar();
    }


    /**
     * Replaces the Activity's whole view tree, so ids looked up before this call refer to views
     * that are no longer shown. Call it before any getXxx(id) helper.
     */
    public void setContentView(int layoutResID) {
        getActivity().setContentView(layoutResID);
    }
    public void setContentView(View view) {
        getActivity().setContentView(view);
    }

    // keyEvent keyEvent
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        // Invokes the Activity's handler directly, with no dispatch through the window. The
        // boolean is that handler's own answer to whether it consumed the shortcut.
        return getActivity().onKeyShortcut(keyCode, event);
    }

    // touch

    public boolean onTouchEvent(MotionEvent event) {
        // Goes straight to the Activity's handler and skips the view hierarchy. Use
        // dispatchTouchEvent below to route the event through the views first.
        return getActivity().onTouchEvent(event);
    }
    public boolean onTrackballEvent(MotionEvent event) {
        return getActivity().onTrackballEvent(event);
    }
    public boolean onGenericMotionEvent(MotionEvent event) {
        return getActivity().onGenericMotionEvent(event);
    }
    public boolean hasWindowFocus() {
        return getActivity().hasWindowFocus();
    }
    /**
     * Unlike the on* methods, the dispatch* methods run the Activity's full routing, so the window
     * and its focused views see the event before the Activity's own handler.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return getActivity().dispatchKeyEvent(event);
    }
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return getActivity().dispatchKeyShortcutEvent(event);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        return getActivity().dispatchTouchEvent(event);
    }
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return getActivity().dispatchTrackballEvent(event);
    }
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return getActivity().dispatchGenericMotionEvent(event);
    }


    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return getActivity().dispatchPopulateAccessibilityEvent(event);
    }



    /**
     * These panel and options-menu methods call the Activity's callbacks directly. The framework
     * never calls the copies on this wrapper, so overriding them here has no effect on the real
     * menu.
     */
    public View onCreatePanelView(int featureId) {
        return getActivity().onCreatePanelView(featureId);
    }
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return getActivity().onCreatePanelMenu(featureId,menu);
    }
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return getActivity().onPreparePanel(featureId,view,menu);
    }
    public boolean onMenuOpened(int featureId, Menu menu) {
        return getActivity().onMenuOpened(featureId,menu);
    }
    public boolean onMenuItemSelected(int featureId, MenuItem menu) {
        return getActivity().onMenuItemSelected(featureId,menu);
    }
    /**
     * Makes the framework rebuild the menu later by calling onCreateOptionsMenu on the Activity
     * itself, not on this wrapper.
     */
    public void invalidateOptionsMenu() {
        getActivity().invalidateOptionsMenu();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return getActivity().onCreateOptionsMenu(menu);
    }
    public boolean onPrepareOptionsMenu(Menu menu) {
        return getActivity().onPrepareOptionsMenu(menu);
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        return getActivity().onOptionsItemSelected(item);
    }

    public boolean onNavigateUp() {
        return getActivity().onNavigateUp();
    }

    public boolean onNavigateUpFromChild(Activity child) {
        return getActivity().onNavigateUpFromChild(child);
    }
    public void onOptionsMenuClosed(Menu menu) {
        getActivity().onOptionsMenuClosed(menu);
    }
    public void openOptionsMenu() {
        getActivity().openOptionsMenu();
    }
    public void closeOptionsMenu() {
        getActivity().closeOptionsMenu();
    }
    /**
     * Forwards directly to the Activity's callback. Whether a context menu appears depends on
     * registerForContextMenu having been called on the Activity, and that wrapper method further
     * down is empty.
     */
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        getActivity().onCreateContextMenu(menu,v,menuInfo);
    }

    public void openContextMenu(View view) {
        getActivity().openContextMenu(view);
    }
    public void closeContextMenu() {
        getActivity().closeContextMenu();
    }
    public boolean onContextItemSelected(MenuItem menu) {
        return getActivity().onContextItemSelected(menu);
    }


    public boolean onSearchRequested() {
        return getActivity().onSearchRequested();
    }

    /**
     * The framework delivers the result to the wrapped Activity's onActivityResult. The empty
     * onActivityResult further down is not on that path.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        getActivity().startActivityForResult(intent,requestCode);
    }

    public void startActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    /**
     * Forwards the array unchanged. The two-argument overload further down that takes an options
     * Bundle is empty.
     */
    public void startActivities(Intent[] intents) {
        getActivity().startActivities(intents);
    }

    /**
     * Finishes the wrapped Activity itself. Helpers called after this still reach an Activity that
     * is shutting down.
     */
    public void finish() {
        getActivity().finish();
    }

    /**
     * Always returns null, so a caller that chains on the result of use gets a
     * NullPointerException.
     */
    @Override
    public AndroidInstance use(Object arg, Object... args) {
        return null;
    }

    /// not override

    public void addContentView(View view, ViewGroup.LayoutParams params) {

    }

    /**
     * The methods from here to the end have empty bodies or return a fixed value. They never touch
     * the Activity, so the matching Activity behaviour has to be reached through getActivity().
     */
    public void attachBaseContext(Context newBase) {
        ;
    }



    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {

    }

    public void enterPictureInPictureMode() {

    }

    /**
     * Always returns false, whatever params are passed, and picture-in-picture is never requested.
     */
    public boolean enterPictureInPictureMode(PictureInPictureParams params) {

        return false;
    }

    public void finishActivity(int requestCode) {

    }

    public void finishActivityFromChild(Activity child, int requestCode) {

    }

    public void finishAffinity() {

    }

    public void finishAfterTransition() {

    }

    public void finishAndRemoveTask() {

    }

    public void finishFromChild(Activity child) {

    }

    /**
     * Returns null rather than the Activity's referrer. Call getActivity().getReferrer() when the
     * real value is needed.
     */
    public Uri getReferrer() {
        return null;
    }

    public VoiceInteractor getVoiceInteractor() {
        return null;
    }

    public boolean isActivityTransitionRunning() {
        return false;
    }

    /**
     * Reports false whatever the Activity's actual window mode is. The same holds for the other
     * is* queries here.
     */
    public boolean isInMultiWindowMode() {
        return false;
    }

    public boolean isInPictureInPictureMode() {
        return false;
    }

    public boolean isLocalVoiceInteractionSupported() {
        return false;
    }

    public boolean isVoiceInteraction() {
        return false;
    }

    public boolean isVoiceInteractionRoot() {
        return false;
    }

    public void onActionModeFinished(ActionMode mode) {

    }

    public void onActionModeStarted(ActionMode mode) {

    }

    public void onActivityReenter(int resultCode, Intent data) {

    }

    /**
     * The framework never calls this wrapper method. Results from startActivityForResult arrive
     * only in the wrapped Activity's own onActivityResult.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {

    }

    public void onAttachFragment(Fragment fragment) {

    }

    public void onAttachedToWindow() {

    }

    public void onBackPressed() {

    }

    public void onChildTitleChanged(Activity childActivity, CharSequence title) {

    }

    public void onConfigurationChanged(Configuration newConfig) {

    }

    public void onContentChanged() {

    }

    public void onContextMenuClosed(Menu menu) {

    }

    /**
     * These lifecycle-named methods are plain methods on this wrapper. Neither overload, nor
     * onPause, onResume, onDestroy and the rest, is called when the Activity's lifecycle changes.
     */
    public void onCreate(Bundle savedInstanceState) {

    }


    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {

    }

    /**
     * Both onCreateDialog overloads return null, so asking this wrapper for a dialog by id gives
     * no dialog.
     */
    public Dialog onCreateDialog(int id) {
        return null;
    }

    public Dialog onCreateDialog(int id, Bundle args) {
        return null;
    }

    public void onCreateNavigateUpTaskStack(TaskStackBuilder builder) {

    }

    public void onDestroy() {
        ;
    }

    public void onDetachedFromWindow() {

    }

    public void onEnterAnimationComplete() {

    }

    public void onGetDirectActions(CancellationSignal cancellationSignal, Consumer<List<DirectAction>> callback) {

    }

    public void onLocalVoiceInteractionStarted() {

    }

    public void onLocalVoiceInteractionStopped() {

    }

    public void onLowMemory() {

    }

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {

    }

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {

    }

    public void onNewIntent(Intent intent) {
        ;
    }

    public void onPanelClosed(int featureId, Menu menu) {

    }

    public void onPause() {
        ;
    }

    public void onPerformDirectAction(String actionId, Bundle arguments, CancellationSignal cancellationSignal, Consumer<Bundle> resultListener) {

    }

    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {

    }

    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {

    }

    public void onPostCreate(Bundle savedInstanceState) {

    }

    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {

    }

    public void onPostResume() {

    }

    public void onPrepareDialog(int id, Dialog dialog) {

    }

    public void onPrepareDialog(int id, Dialog dialog, Bundle args) {

    }

    public void onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {

    }

    public void onProvideAssistContent(AssistContent outContent) {

    }

    public void onProvideAssistData(Bundle data) {

    }

    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {

    }

    public Uri onProvideReferrer() {
        return null;
    }

    /**
     * Permission results go to the wrapped Activity. This method receives nothing unless some
     * caller invokes it by hand.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public void onRestart() {

    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {

    }

    public void onResume() {

    }

    public void onSaveInstanceState(Bundle outState) {

    }

    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    /**
     * Unlike the no-argument onSearchRequested above, this overload does not forward and always
     * answers false.
     */
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return false;
    }

    public void onStart() {

    }

    public void onStateNotSaved() {

    }

    public void onStop() {

    }

    public void onTitleChanged(CharSequence title, int color) {

    }

    public void onTopResumedActivityChanged(boolean isTopResumedActivity) {

    }

    public void onTrimMemory(int level) {

    }

    public void onUserInteraction() {

    }

    public void onUserLeaveHint() {

    }

    public void onVisibleBehindCanceled() {

    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {

    }

    public void onWindowFocusChanged(boolean hasFocus) {

    }

    public void overridePendingTransition(int enterAnim, int exitAnim) {

    }

    public void postponeEnterTransition() {

    }

    public void recreate() {

    }

    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {

    }

    public void registerForContextMenu(View view) {

    }

    /**
     * Always returns null, so callers receive no permissions object for the drag event.
     */
    public DragAndDropPermissions requestDragAndDropPermissions(DragEvent event) {
        return null;
    }

    public void setActionBar(Toolbar toolbar) {

    }

    public void setContentTransitionManager(TransitionManager tm) {

    }

    /**
     * The one-argument setContentView overloads forward, but this one with layout params does
     * nothing. Calling it leaves the current layout in place.
     */
    public void setContentView(View view, ViewGroup.LayoutParams params) {

    }

    public void setEnterSharedElementCallback(SharedElementCallback callback) {

    }

    public void setExitSharedElementCallback(SharedElementCallback callback) {

    }

    public void setFinishOnTouchOutside(boolean finish) {

    }

    public void setImmersive(boolean i) {

    }

    public void setInheritShowWhenLocked(boolean inheritShowWhenLocked) {

    }

    /**
     * Has no effect: getIntent above keeps returning the Activity's existing Intent.
     */
    public void setIntent(Intent newIntent) {

    }

    public void setLocusContext(LocusId locusId, Bundle bundle) {

    }

    public void setPictureInPictureParams(PictureInPictureParams params) {

    }

    public void setRequestedOrientation(int requestedOrientation) {

    }

    public void setShowWhenLocked(boolean showWhenLocked) {

    }

    public void setTaskDescription(ActivityManager.TaskDescription taskDescription) {

    }

    /**
     * Does not forward to the Activity. Call getActivity() directly to apply a theme.
     */
    public void setTheme(int resid) {

    }

    /**
     * Both setTitle overloads leave the Activity's title unchanged.
     */
    public void setTitle(int titleId) {

    }

    public void setTitle(CharSequence title) {

    }

    public void setTitleColor(int textColor) {

    }

    public void setTurnScreenOn(boolean turnScreenOn) {

    }

    public void setVisible(boolean visible) {

    }

    /**
     * Declares the checked NameNotFoundException but never throws it. Callers still need a try or
     * throws clause to compile.
     */
    public void setVrModeEnabled(boolean enabled, ComponentName requestedComponent) throws PackageManager.NameNotFoundException {

    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return false;
    }

    public boolean showAssist(Bundle bundle) {

        return false;
    }

    public void showLockTaskEscapeMessage() {

    }

    /**
     * The startActivities, startActivity and startActivityForResult overloads that take an options
     * Bundle are empty. Only the overloads without options, above, launch anything.
     */
    public void startActivities(Intent[] intents, Bundle options) {

    }

    public void startActivity(Intent intent, Bundle options) {

    }

    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {

    }

    public void startActivityFromChild(Activity child, Intent intent, int requestCode) {

    }

    public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {

    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {

    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {

    }

    /**
     * The startIntentSender variants declare SendIntentException but send nothing and never throw
     * it.
     */
    public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {

    }

    public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {

    }

    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {

    }

    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {

    }

    public void startIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {

    }

    public void startIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {

    }

    public void startLocalVoiceInteraction(Bundle privateOptions) {

    }

    public void startLockTask() {

    }

    /**
     * The annotation only silences compiler warnings. The body is still empty and no cursor is
     * managed.
     */
    @SuppressWarnings("deprecation")
    public void startManagingCursor(Cursor c) {

    }

    public void startPostponedEnterTransition() {

    }

    @SuppressWarnings("unused")
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {

    }

    public void stopLocalVoiceInteraction() {

    }

    public void stopLockTask() {

    }

    @SuppressWarnings("deprecation")
    public void stopManagingCursor(Cursor c) {

    }

    public void takeKeyEvents(boolean get) {

    }

    /**
     * Runs no search, so the query and appSearchData are ignored.
     */
    public void triggerSearch(String query, Bundle appSearchData) {

    }

    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {

    }

    /**
     * Ends the block of non-forwarding methods. Like registerForContextMenu, it leaves the view's
     * context-menu registration unchanged.
     */
    public void unregisterForContextMenu(View view) {

    }

}
