/*
 * Shows the user's saved-book shelf, which a presenter acting as SaveLoader loads and hands back
 * through showSaveList, and lets the user import local text or epub files as native books.
 * initView sets up pull-to-refresh, a top bar that fades in with scrolling, and the header date
 * and reading-time text. initData and onRefresh ask the presenter to load. The import entry opens
 * the system document picker on Android 10 and later; on older versions it runs a permission check
 * and request that reports to a PermissionCallback. The picked URIs come back in onActivityResult,
 * and importBookFromUri copies each one into the books folder. Each saved book posts a
 * ReaderClosedEvent, which this fragment receives between onCreate and onDestroy and answers by
 * refreshing the shelf.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.view.ClickHandler;

import com.hjq.permissions.ManifestRegisterException;
import com.hjq.permissions.PermissionFragment;
import com.hjq.toast.ToastUtils;
import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.apputils.nativebooks.IOUtils;
import com.jaltelio.novelmax.apputils.nativebooks.LocalTxtConts;
import com.jaltelio.novelmax.apputils.nativebooks.Md5Util;
import com.jaltelio.novelmax.customwidget.KnowSizeScrollview;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.lists.adapter.QdSaveAdapter;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.pagetoole.DateController;
import com.jaltelio.novelmax.pagecore.pagetoole.QdLocalSv;
import com.jaltelio.novelmax.ui.activity.JiLuActivity;
import com.jaltelio.novelmax.ui.activity.QDSearActivity;
import com.jaltelio.novelmax.ui.base.BaseFragment;

import app.callback.QdSaveListener;

import app.book.BookCacheManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.contract.SaveLoader;
import app.contract.SaveView;

import permission.PermissionConfig;
import permission.PermissionNames;
import permission.PermissionUtils;

import app.presenter.ShelfPresenter;

import mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import callback.PermissionCallback;

import app.util.AppPrefs;
import app.util.MainHandler;

import app.util.UiUtils;

import event.ReaderClosedEvent;

/**
 * SaveView receives the presenter's results. QdSaveListener is the role this fragment plays when
 * it is passed into each new QdSaveAdapter, and OnRefreshListener serves the swipe gesture.
 */
public class QdSaveFragment extends BaseFragment implements SaveView, QdSaveListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Every view field is filled by QdSaveFragment_ViewBinding, and each lookup there is required,
     * so a layout without one of these ids fails at binding time rather than later with a null.
     */
    @BindView(R.id.qdRefresh)
    public SwipeRefreshLayout qdRefresh;
    @BindView(R.id.qdSaveRecycler)
    public RecyclerView qdSaveRecycler;
    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;
    @BindView(R.id.scrollView)
    public KnowSizeScrollview scrollView;
    @BindView(R.id.alphaBar)
    public View alphaBar;
    @BindView(R.id.importGuideView)
    public View importGuideView;


    @BindView(R.id.tvSaveDate)
    public TextView tvSaveDate;
    @BindView(R.id.tvSaveReadDays)
    public TextView tvSaveReadDays;


    /**
     * Replaced by a new adapter on every showSaveList call, so it only ever holds the latest list.
     */
    public QdSaveAdapter adapter;

    /**
     * Counts the books imported from one picker result; onActivityResult shows it in a toast and
     * then resets it to 0.
     */
    public int importCount = 0;


    @Override
    public void initView(Bundle savedInstanceState) {
        // The guide stays visible until IMPORT_GUIDED becomes true, which either of the two
        // guide-related clicks writes.
        importGuideView.setVisibility((!AppPrefs.getInstance().preferences.getBoolean("IMPORT_GUIDED", false)) ? View.VISIBLE : View.GONE);
        qdRefresh.setOnRefreshListener(this);
        qidianLoading.setNullText(getString(R.string.ever_save_bks));
        qidianLoading.externalClickListener = new ClickHandler(this);
        scrollView.setOnScrollListener(new KnowSizeScrollview.ScrollChangeListener() {
            @Override
            public void onScrolled(KnowSizeScrollview scrollView, boolean isScrollDown, int l, int t, int oldl, int oldt) {
                // Negative offsets from overscroll are clamped so the alpha never goes below 0.
                // The fade grows linearly over 78dp: scrolling 39dp gives alpha 0.5, and at 78dp
                // it reaches 1.
                t = t < 0 ? 0 : t;
                float alpha;
                alpha = (float) t / UiUtils.dipToPx(78.0F);
                alphaBar.setAlpha(alpha);

            }

            @Override
            public void onScrollStateChanged(KnowSizeScrollview scrollView, int scrollState) {

            }
        });

        tvSaveDate.setText(DateController.loadDate("dd"));
        int holeTime = AppPrefs.getHoleTime();
        tvSaveReadDays.setText(String.format(getString(R.string.today_is_read_time), holeTime));
    }

    @Override
    public BasePresenter createPresenter() {
        // initData, onRefresh and updateSave all cast this presenter to SaveLoader, so the
        // returned presenter must implement that interface or those calls throw
        // ClassCastException.
        return new ShelfPresenter();
    }

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }


    // Copies the picked document into the local books folder and registers it as a native book.
    public final QdBook importBookFromUri(Uri uri) throws IOException {
        // The method returns null, after closing the stream, when the resolver gives no
        // FileInputStream, when the device runs below API 24, or when no DocumentFile can be
        // built. It returns null without a count if the copied file is gone afterwards. Otherwise
        // it returns the saved book.
        QdBook qdBook = null;
        InputStream fis = getContext().getContentResolver().openInputStream(uri);
        if (fis instanceof FileInputStream) {  //判断是否为FileInputStream类型
            FileInputStream fips = (FileInputStream) fis;
            // The display name is read through DocumentFile, and this whole import path is gated
            // to API 24 and later; older devices fall through to the final return null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                DocumentFile documentFile = DocumentFile.fromSingleUri(getContext(), uri);
                if (documentFile != null) {
                    String name = documentFile.getName();
                    if (name != null) {
                        // Only the last path segment of the display name is kept, so the copy
                        // lands directly in LOCAL_FILES; no name, an empty name, "." or ".."
                        // throws IOException instead.
                        name = new File(name).getName();
                        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
                            throw new IOException("Invalid file name: " + documentFile.getName());
                        }
                    } else {
                        throw new IOException("No file name");
                    }
                    // The target path is LOCAL_FILES plus the name joined by plain string
                    // concatenation, so the copy lands inside that folder only when LOCAL_FILES
                    // ends with a separator.
                    File dir = new File(QdLocalSv.LOCAL_FILES);
                    // mkdir creates only the last directory level, so the parent of LOCAL_FILES
                    // must already exist.
                    if (!dir.exists())
                        dir.mkdir();
                    File neFile = new File(QdLocalSv.LOCAL_FILES + name);
                    // A file with the same name that already exists is reused; the
                    // FileOutputStream below truncates it, so re-importing a book overwrites the
                    // earlier copy.
                    if (!neFile.exists())
                        neFile.createNewFile();


                    FileChannel inChannel = null;
                    FileChannel outChannel = null;
                    try {
                        outChannel = new FileOutputStream(neFile).getChannel();
                        inChannel = fips.getChannel();
                        // This copies inChannel.size() bytes to position 0 of the new file. A copy
                        // error removes the new file and is rethrown, so nothing is registered.
                        outChannel.transferFrom(inChannel, 0L, inChannel.size());
                    } catch (Exception e) {
                        neFile.delete();
                        throw e;
                    } finally {
                        // Closing outChannel also closes its FileOutputStream, and fips.close
                        // releases inChannel. Failures here are only printed, so they never
                        // replace an exception from the copy.
                        if (outChannel != null) {
                            try {
                                outChannel.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            fips.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (neFile.exists()) {
                        qdBook = new QdBook();
                        String path = neFile.getAbsolutePath();
                        // The suffix is compared case-insensitively, so "A.TXT" is marked as txt,
                        // but the name strip below is case-sensitive: "A.TXT" keeps its suffix
                        // while "a.txt" becomes "a".
                        if (IOUtils.getFileSuffix(path).equalsIgnoreCase(".txt")) {
                            qdBook.setIsBookTxt(true);
                        }

                        qdBook.set_id(Md5Util.INSTANCE.md5File16(path));
                        // replace removes every occurrence, not just the ending, so
                        // "my.txt.notes.txt" becomes "my.notes".
                        qdBook.setBookName(neFile.getName().replace(".epub", "").replace(".txt", ""));
                        qdBook.setChapterUrl(path);
                        qdBook.setIsBookNative(true);
                        // Posting ReaderClosedEvent reaches updateSave on this fragment, which
                        // asks the presenter to refresh, so the new book appears on the shelf
                        // without a manual pull.
                        BookCacheManager.saveBook(qdBook);
                        EventBus.getDefault().post(new ReaderClosedEvent());
                    }
                    // The count is reached once the copy has finished without throwing, even when
                    // the existence check above failed and null is returned.
                    ++importCount;
                    return qdBook;
                }
            }
        }
        // This line is reached only for a stream that is not a FileInputStream, a device below API
        // 24, or a null DocumentFile. A null stream skips the close.
        if (fis != null) fis.close();
        return null;
    }


    @OnClick(
            {R.id.ivEtSave, R.id.ivSaveSear, R.id.importShadow, R.id.importGuideView}
    )
    public void click(View view) {
        Intent intent;
        // All four ids arrive here through the debouncing listeners set up in
        // QdSaveFragment_ViewBinding.
        switch (view.getId()) {
            case R.id.ivSaveSear:
                Context searchContext = getContext();
                intent = new Intent(searchContext, QDSearActivity.class);
                // The search screen gets 1 when prefersMale is false and 0 when it is true;
                // prefersMale is not declared in this class, so it comes from BaseFragment.
                intent.putExtra("QD_SEAR_SEX", !prefersMale ? 1 : 0);
                searchContext.startActivity(intent);

                break;
            case R.id.ivEtSave:
                Context recordContext = getContext();
                recordContext.startActivity(new Intent(recordContext, JiLuActivity.class));

                break;
            case R.id.importGuideView:
                // Saving IMPORT_GUIDED keeps initView from showing the guide on later launches.
                AppPrefs appPrefs2 = AppPrefs.getInstance();
                appPrefs2.editor.putBoolean("IMPORT_GUIDED", true);
                appPrefs2.editor.commit();
                importGuideView.setVisibility(View.GONE);
                break;
            // Tapping importShadow also dismisses the guide for good and then starts an import.
            case R.id.importShadow:
                appPrefs2 = AppPrefs.getInstance();
                appPrefs2.editor.putBoolean("IMPORT_GUIDED", true);
                appPrefs2.editor.commit();
                importGuideView.setVisibility(View.GONE);
                String[] perms = LocalTxtConts.PERMISS;
                // On API 29 and later the system picker is used with multi-select and text or epub
                // MIME types, and no storage permission is asked. Request code 10001 is the one
                // onActivityResult accepts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"text/*", "application/epub+zip"});
                    startActivityForResult(intent, 10001);
                } else {
                    // Validates the storage permission request and asks for it when not yet granted.
                    Context activity = getActivity();
                    List<String> permissions = PermissionUtils.toList(perms);
                    PermissionCallback callback = new PermissionCallback(this);
                    // A fragment with no activity does nothing here, even though the callback has
                    // already been built.
                    if (activity == null) {
                        break;
                    }
                    // The debug flag is computed once from FLAG_DEBUGGABLE and cached in
                    // PermissionConfig. In debuggable builds the misconfigurations below throw; in
                    // other builds most of them just end the request silently.
                    if (PermissionConfig.debugMode == null) {
                        PermissionConfig.debugMode = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                    }
                    boolean debugMode = PermissionConfig.debugMode;

                    // Walk up the context wrappers to find the hosting FragmentActivity.
                    Context context = activity;
                    FragmentActivity fragmentActivity;
                    while (true) {
                        if (context instanceof FragmentActivity) {
                            fragmentActivity = (FragmentActivity) context;
                            break;
                        }
                        // The walk stops at the first FragmentActivity. A non-wrapper context, or
                        // a wrapper with a null base, leaves fragmentActivity null.
                        if (context instanceof ContextWrapper) {
                            context = ((ContextWrapper) context).getBaseContext();
                            if (context != null) {
                                continue;
                            }
                        }
                        fragmentActivity = null;
                        break;
                    }

                    boolean activityUsable;
                    if (fragmentActivity == null) {
                        if (debugMode) {
                            throw new IllegalArgumentException("The Activity must be a subclass of FragmentActivity, Please directly inherit AppCompatActivity");
                        }
                        activityUsable = false;
                    } else if (fragmentActivity.isFinishing()) {
                        if (debugMode) {
                            throw new IllegalStateException("The Activity has been finishing, Please manually determine the status of the Activity");
                        }
                        activityUsable = false;
                    } else if (!fragmentActivity.isDestroyed()) {
                        activityUsable = true;
                    } else {
                        if (debugMode) {
                            throw new IllegalStateException("The Activity has been destroyed, Please manually determine the status of the Activity");
                        }
                        activityUsable = false;
                    }
                    if (!activityUsable) {
                        break;
                    }

                    boolean permissionsValid;
                    // An empty or null list is rejected: it throws in debug builds and does
                    // nothing in others.
                    if (permissions != null && !permissions.isEmpty()) {
                        if (debugMode) {
                            List<String> knownPermissions = new ArrayList<>();
                            // Reflection reads every static String constant of PermissionNames,
                            // and each requested permission must match one of them. If the class
                            // declares no fields at all, the check is skipped.
                            Field[] declaredFields = PermissionNames.class.getDeclaredFields();
                            if (declaredFields.length != 0) {
                                for (Field field : declaredFields) {
                                    if (String.class.equals(field.getType())) {
                                        try {
                                            knownPermissions.add((String) field.get(null));
                                        } catch (IllegalAccessException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                for (String permission : permissions) {
                                    if (!knownPermissions.contains(permission)) {
                                        throw new IllegalArgumentException("The " + permission + " is not a dangerous permission or special permission");
                                    }
                                }
                            }
                        }
                        permissionsValid = true;
                    } else {
                        if (debugMode) {
                            throw new IllegalArgumentException("The requested permission cannot be empty");
                        }
                        permissionsValid = false;
                    }
                    if (!permissionsValid) {
                        break;
                    }

                    if (debugMode) {
                        if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                                || permissions.contains("android.permission.READ_EXTERNAL_STORAGE")
                                || permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            // For storage permissions, debug builds read this app's own
                            // AndroidManifest.xml from its apk to check the legacy-storage
                            // attribute against targetSdkVersion.
                            AssetManager assets = activity.getAssets();
                            String sourceDir = activity.getApplicationInfo().sourceDir;
                            // Find the asset cookie of the app's own apk to read its manifest.
                            int cookie;
                            // The asset cookie comes from addOverlayPath through reflection. If
                            // that fails, the code takes the 1-based position of sourceDir in
                            // getApkPaths, so index 0 gives cookie 1. A cookie of 0 means not
                            // found, and the manifest check is skipped.
                            findCookie:
                            {
                                try {
                                    cookie = (Integer) assets.getClass()
                                            .getDeclaredMethod("addOverlayPath", String.class)
                                            .invoke(assets, sourceDir);
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                        String[] apkPaths = (String[]) assets.getClass().getDeclaredMethod("getApkPaths")
                                                .invoke(assets);
                                        if (apkPaths != null) {
                                            for (int index = 0; index < apkPaths.length; index++) {
                                                if (apkPaths[index].equals(sourceDir)) {
                                                    cookie = index + 1;
                                                    break findCookie;
                                                }
                                            }
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                    cookie = 0;
                                }
                            }
                            if (cookie != 0) {
                                try {
                                    XmlResourceParser parser = activity.getAssets()
                                            .openXmlResourceParser(cookie, "AndroidManifest.xml");
                                    // The parser is advanced only past events other than the
                                    // application start tag; once that tag is found, both rules
                                    // are checked and the loop ends.
                                    while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                                        if (parser.getEventType() != XmlPullParser.START_TAG || !"application".equals(parser.getName())) {
                                            parser.next();
                                            continue;
                                        }
                                        int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
                                        boolean requestLegacyExternalStorage = parser.getAttributeBooleanValue("http://schemas.android.com/apk/res/android",
                                                "requestLegacyExternalStorage", false);
                                        // With targetSdk 29 or higher,
                                        // requestLegacyExternalStorage must be true. With
                                        // targetSdk 30 or higher, the list must also include
                                        // MANAGE_EXTERNAL_STORAGE: for example, targetSdk 30 with
                                        // the flag set and only READ_EXTERNAL_STORAGE throws at
                                        // the second check.
                                        if (targetSdkVersion >= 29 && !requestLegacyExternalStorage) {
                                            permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE");
                                            throw new IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the manifest file");
                                        }
                                        if (targetSdkVersion >= 30
                                                && !permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                            throw new IllegalArgumentException("Please adapt the scoped storage, or use the MANAGE_EXTERNAL_STORAGE permission");
                                        }
                                        break;
                                    }
                                    parser.close();
                                } catch (IOException | XmlPullParserException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Background location must be paired with fine location whenever coarse
                        // location is present, and it may not be mixed with any permission other
                        // than the three location ones.
                        if (permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            if (permissions.contains("android.permission.ACCESS_COARSE_LOCATION")
                                    && !permissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
                                throw new IllegalArgumentException("The application for background location permissions must include precise location permissions");
                            }
                            for (String permission : permissions) {
                                if (!"android.permission.ACCESS_FINE_LOCATION".equals(permission)
                                        && !"android.permission.ACCESS_COARSE_LOCATION".equals(permission)
                                        && !"android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission)) {
                                    throw new IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location");
                                }
                            }
                        }
                        // The first matching rule sets the minimum targetSdk:
                        // MANAGE_EXTERNAL_STORAGE 30, ACCEPT_HANDOVER 28, background location,
                        // activity recognition or media location 29, install packages, answer
                        // calls or phone numbers 26, and 23 otherwise. For example,
                        // READ_EXTERNAL_STORAGE alone needs 23.
                        int requiredTargetSdk;
                        if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            requiredTargetSdk = 30;
                        } else if (permissions.contains("android.permission.ACCEPT_HANDOVER")) {
                            requiredTargetSdk = 28;
                        } else if (!permissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                                && !permissions.contains("android.permission.ACTIVITY_RECOGNITION")
                                && !permissions.contains("android.permission.ACCESS_MEDIA_LOCATION")) {
                            if (!permissions.contains("android.permission.REQUEST_INSTALL_PACKAGES")
                                    && !permissions.contains("android.permission.ANSWER_PHONE_CALLS")
                                    && !permissions.contains("android.permission.READ_PHONE_NUMBERS")) {
                                requiredTargetSdk = 23;
                            } else {
                                requiredTargetSdk = 26;
                            }
                        } else {
                            requiredTargetSdk = 29;
                        }
                        if (activity.getApplicationInfo().targetSdkVersion < requiredTargetSdk) {
                            throw new RuntimeException("The targetSdkVersion SDK must be " + requiredTargetSdk + " or more");
                        }
                    }
                    // This runs in every build. MANAGE_EXTERNAL_STORAGE may not be requested
                    // together with READ or WRITE, and where it is unsupported those two are added
                    // next to it. These add calls require toList to have returned a modifiable
                    // list.
                    if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        if (permissions.contains("android.permission.READ_EXTERNAL_STORAGE")
                                || permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            throw new IllegalArgumentException("Please do not apply for these two permissions dynamically");
                        }
                        if (!PermissionUtils.supportsManageStorage()) {
                            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    }
                    if (!PermissionUtils.supportsPhoneNumbers() && permissions.contains("android.permission.READ_PHONE_NUMBERS")
                            && !permissions.contains("android.permission.READ_PHONE_STATE")) {
                        permissions.add("android.permission.READ_PHONE_STATE");
                    }
                    if (!PermissionUtils.supportsActivityRecognition() && permissions.contains("android.permission.ACTIVITY_RECOGNITION")
                            && !permissions.contains("android.permission.BODY_SENSORS")) {
                        permissions.add("android.permission.BODY_SENSORS");
                    }
                    // In debug builds every requested permission must be declared in the manifest,
                    // except NOTIFICATION_SERVICE. Below API 24 minSdk is taken as 23, and below
                    // each version threshold the fallback permissions added above must be declared
                    // too.
                    if (debugMode) {
                        List<String> manifestPermissions;
                        try {
                            manifestPermissions = PermissionUtils.toList(activity.getPackageManager()
                                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            manifestPermissions = null;
                        }
                        if (manifestPermissions == null || manifestPermissions.isEmpty()) {
                            throw new ManifestRegisterException();
                        }
                        int minSdkVersion;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            minSdkVersion = activity.getApplicationInfo().minSdkVersion;
                        } else {
                            minSdkVersion = 23;
                        }
                        for (String permission : permissions) {
                            if (minSdkVersion < 30 && "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
                                if (!manifestPermissions.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                                    throw new ManifestRegisterException("android.permission.READ_EXTERNAL_STORAGE");
                                }
                                if (!manifestPermissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                                    throw new ManifestRegisterException("android.permission.WRITE_EXTERNAL_STORAGE");
                                }
                            }
                            if (minSdkVersion < 29 && "android.permission.ACTIVITY_RECOGNITION".equals(permission)
                                    && !manifestPermissions.contains("android.permission.BODY_SENSORS")) {
                                throw new ManifestRegisterException("android.permission.BODY_SENSORS");
                            }
                            if (minSdkVersion < 26 && "android.permission.READ_PHONE_NUMBERS".equals(permission)
                                    && !manifestPermissions.contains("android.permission.READ_PHONE_STATE")) {
                                throw new ManifestRegisterException("android.permission.READ_PHONE_STATE");
                            }
                            if (!"android.permission.NOTIFICATION_SERVICE".equals(permission) && !manifestPermissions.contains(permission)) {
                                throw new ManifestRegisterException(permission);
                            }
                        }
                    }
                    // If the permissions are already granted, the callback runs right away and no
                    // request is shown. Otherwise a missing request handler throws here before
                    // PermissionFragment gets a copy of the list.
                    if (PermissionUtils.isGranted(activity, permissions)) {
                        callback.onGranted(permissions, true);
                        break;
                    }
                    Objects.requireNonNull(PermissionConfig.getRequestHandler());
                    PermissionFragment.beginRequest(fragmentActivity, new ArrayList<>(permissions), true, callback);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showSaveList(List<QdBook> list) {
        // The refresh spinner is stopped and the content layout shown first; a null list is then
        // treated as empty and switches to the null layout, whose text initView set.
        qdRefresh.setRefreshing(false);
        qidianLoading.showLayout(qidianLoading.contentViewId);
        if (list == null)
            list = new ArrayList<>();

        adapter = new QdSaveAdapter(this);
        qdSaveRecycler.setAdapter(adapter);
        // Vertical scrolling is turned off in the RecyclerView so that the outer
        // KnowSizeScrollview scrolls the whole page, which keeps the alpha bar's fade driven by a
        // single scroll offset.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        qdSaveRecycler.setLayoutManager(linearLayoutManager);
        adapter.books = list;
        adapter.notifyDataSetChanged();
        if (list.isEmpty())
            qidianLoading.showLayout(qidianLoading.nullLayoutId);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((SaveLoader) presenter).loadSaves();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_qd_save;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled, and a cancelled pick or a null intent is
        // ignored.
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The imports run inside a runnable posted through MainHandler.
                MainHandler.post(() -> {
                    try {
                        // A multi-select comes back as ClipData. Picking 3 items where one is not
                        // a FileInputStream gives a toast of 2. Any exception stops the rest of
                        // the batch and shows import_failed, while books saved earlier stay on the
                        // shelf.
                        ClipData clipData = data.getClipData();

                        if (clipData != null) {
                            int itemCount = clipData.getItemCount();
                            for (int t = 0; t < itemCount; ++t) {
                                importBookFromUri(clipData.getItemAt(t).getUri());
                            }

                            ToastUtils.show(getString(R.string.import_books, importCount));
                            importCount = 0;

                        } else {
                            // A single pick comes back through getData, and a null URI is reported
                            // as a failed import.
                            Uri bookUri = data.getData();
                            boolean hasUri = true;
                            if (bookUri == null) {
                                hasUri = false;
                            }

                            if (hasUri) {
                                importBookFromUri(bookUri);

                                ToastUtils.show(getString(R.string.import_books, importCount));
                                importCount = 0;

                            } else {
                                ToastUtils.show(R.string.import_failed);
                            }
                        }
                    } catch (Exception e) {
                        ToastUtils.show(R.string.import_failed);
                    }
                });
            }
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here is paired with unregistering in onDestroy; EventBus needs at least one
        // @Subscribe method, which updateSave provides.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        ((SaveLoader) presenter).loadSaves();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSave(ReaderClosedEvent readerClosedEvent) {
        // With no presenter yet the event is dropped; otherwise refreshSaves is used instead of
        // loadSaves.
        if (presenter != null)
            ((SaveLoader) presenter).refreshSaves();

    }
}
