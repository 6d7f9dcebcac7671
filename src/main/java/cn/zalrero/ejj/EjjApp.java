/*
 * Sets up process-wide services when the application starts, in this order inside onCreate: the
 * HTTP layer, the local database, version fields in Global, MobSDK and the crash handler. The
 * application context is kept in a static field so getApplication() can reach this object from
 * anywhere once onCreate has run. The image loader is created only on first request, and the
 * database helper is closed again in onTerminate.
 */
package cn.zalrero.ejj;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zalrero.ejj.db.DatabaseHelper;
import cn.zalrero.ejj.global.Global;
import cn.zalrero.ejj.http.api.HttpApi;
import cn.zalrero.ejj.utils.CrashHandler;

import com.mob.MobSDK;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Application
 *
 */
public class EjjApp extends Application {

    private ImageLoader mImageLoader;

    private DatabaseHelper mDatabaseHelper;
    private static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any other setup so getApplication() returns this instance to code run
        // later; before onCreate runs it returns null.
        applicationContext = getApplicationContext();

        // Http init
        HttpApi.initialize();

        // Database
        mDatabaseHelper = new DatabaseHelper(this);
        // Failures opening or initialising the database are only printed; startup continues and
        // mDatabaseHelper stays non-null even if the database is unusable.
        try {
            mDatabaseHelper.openDataBase();
            mDatabaseHelper.initDb();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // get versionCode and versionName
        try {
            // Reads this app's own package entry; if it is not found, Global keeps whatever
            // version values it held before.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            Global.versionName = pInfo.versionName;
            Global.versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 初始化MobSDK
        MobSDK.init(this);

        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mDatabaseHelper != null) {
            mDatabaseHelper.closeDatabase();
        }
    }


    /**
     * 初始化ImageLoader（延迟载入，如果不使用ImageLoader，就不用在内存里实例化它了）
     */
    public ImageLoader getImageLoader() {
        // Built once on first call; both caches are cleared right after init, so no cached images
        // are reused when the loader starts.
        if (mImageLoader == null) {
            ImageLoaderConfiguration configuration = ImageLoaderConfiguration
                    .createDefault(this);
            mImageLoader = ImageLoader.getInstance();
            mImageLoader.init(configuration);
            mImageLoader.clearDiskCache();
            mImageLoader.clearMemoryCache();
        }
        return mImageLoader;
    }



    public static EjjApp getApplication(){
        return (EjjApp) applicationContext;
    }


    public DatabaseHelper getDatabaseHelper() {
        return mDatabaseHelper;
    }

}
