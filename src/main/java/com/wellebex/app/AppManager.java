/*
 * Holds app-wide setup as a lazily created singleton. init2 must run once with the Application
 * before any other call. It stores the Application, builds the logger and reads the database name
 * and version from resources. It then configures the shared ImageLoader, gives the application
 * context to the HTTP and server helpers, and runs an optional initializer class named in
 * resources. getDefaultDb opens the default SQLite database through DbUtils and caches it by name,
 * and that database upgrades itself from numbered SQL string-array resources.
 */
package com.wellebex.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import com.wellebex.base.R;
import com.wellebex.common.log.Logger2;
import com.wellebex.core.db.sqlite.DbUtils;
import com.wellebex.core.listener.ApplicationInitializer;
import com.wellebex.core.listener.AuthImageDownloader;
import com.wellebex.core.listener.FadeInImageListener;
import com.wellebex.http.Globals;
import com.wellebex.http.HttpRequestManager;
import com.wellebex.http.ContextHolder;
import com.wellebex.http.ServerManager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.util.HashMap;

/**
 * 应用环境信息
 * 
 */
public class AppManager {

	private Application application;

	/**
	 * Creates the instance on the first call and returns the same object on each later call.
	 */
	public static AppManager getInstance() {
		if (null == instance) {
			instance = new AppManager();
		}
		return instance;
	}

	public void init2(Application application, int loadingID, int errorID,
			boolean debug) {
		this.application = application;
		this.debug = debug;

		/**
		 * 初始化日志系统
		 */
		logger = new Logger2();
		logger.setDebug(debug);

		/**
		 * 获取数据库名
		 */
		try {
			// The logger is built first because this catch reports through getLogger(); a missing
			// name leaves dbName null, so the package name is used below.
			dbName = application.getResources().getString(
					R.string.wellebex_app_db_name);
		} catch (Exception e) {
			getLogger().error(e);
		}
		try {
			// A missing or unreadable version resource is ignored, and dbVersion keeps its default
			// of 1.
			dbVersion = application.getResources().getInteger(
					R.integer.wellebex_app_db_version);
		} catch (Exception e) {
		}
		if (null == this.dbName) {
			dbName = application.getPackageName();
		}

		// 初始化ImageLoader
		initImageLoader(application.getApplicationContext(), loadingID,
				errorID);
		// Both subclass names are read from resources and assigned before
		// ServerManager.getInstance() is called in the next step.
		HttpRequestManager.subClassName = application.getResources()
				.getString(R.string.wellebex_app_http_manager);
		ServerManager.subClassName = application.getResources().getString(
				R.string.wellebex_app_server_manager);
		ServerManager.getInstance().initServer(
				application.getApplicationContext());

		ContextHolder.context = application.getApplicationContext();

		Globals.context = application.getApplicationContext();
		
		Globals.isDebug=debug;

		// 初始化默认的ApplicationInitializer
		try {
			// The initializer class name comes from a string resource, and the class is created
			// with its no-argument constructor. It runs only if it implements
			// ApplicationInitializer, and any Throwable, such as a missing class, is swallowed so
			// startup continues.
			Class<?> clazz = Class.forName(application
					.getString(R.string.wellebex_app_extra_application));
			Object target = clazz.newInstance();
			if (target instanceof ApplicationInitializer) {
				((ApplicationInitializer) target)
						.initApplication(application);
			}
		} catch (Throwable e) {
		}

	}

	public Application getApplication() {
		return application;
	}

	public DbUtils getDefaultDb() {
		// Uses the name resolved in init2, so calling this before init2 passes a null name and a
		// null Application.
		return getDb(null, dbName);
	}

	private static AppManager instance;

	private Logger2 logger = null;

	private boolean debug = false;

	/**
	 * Open databases keyed by name alone, or by path joined to name for databases stored in a
	 * directory.
	 */
	private HashMap<String, DbUtils> dbCache = new HashMap<String, DbUtils>();

	private String dbName;

	/**
	 * Schema version handed to DbUtils for databases opened without a path; databases opened with
	 * a path are created without one.
	 */
	private int dbVersion = 1;

	/**
	 * 获取日志
	 */
	public Logger2 getLogger() {
		return logger;
	}

	/**
	 * 是否DEBUG模式
	 */
	public boolean isDebug() {
		return debug;
	}

	private void initImageLoader(Context context, int loadingID, int errorID) {

		DisplayImageOptions options = null;
		// Display defaults are built only when both placeholder ids are nonzero; otherwise null is
		// passed as the default options.
		if (0 != loadingID && 0 != errorID) {
			options = new DisplayImageOptions.Builder()
					.bitmapConfig(Bitmap.Config.RGB_565)
					.imageScaleType(ImageScaleType.EXACTLY)
					.showImageOnLoading(loadingID)
					.showImageForEmptyUri(errorID).showImageOnFail(errorID)
					.cacheInMemory(true).cacheOnDisk(true).build();
		}

		// Loads run at thread priority 3 (NORM_PRIORITY 5 minus 2), newest request first, with a
		// disk cache capped at 50 MB (52,428,800 bytes) and 200 files named by MD5 hash.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(200)
				.imageDownloader(new AuthImageDownloader(context))
				.defaultDisplayImageOptions(options).build();
		// Turns off the image library's own logging.
		L.writeLogs(false);

		// The default listener is set on the same singleton before init is called.
		ImageLoader.getInstance().setDefaultLoadingListener(
				new FadeInImageListener());
		ImageLoader.getInstance().init(config);
	}

	private DbUtils getDb(String dbpath, String dbname) {
		// Example: dbpath "/data/x/" and dbname "app.db" give the key "/data/x/app.db"; with no
		// path the key is just "app.db".
		String key = (null == dbpath) ? dbname : dbpath + dbname;
		if (dbCache.containsKey(key)) {
			return dbCache.get(key);
		} else {
			DbUtils db;

			if (null == dbpath) {
				db = DbUtils.create(application, dbname, dbVersion,
						new DbUtils.DbUpgradeListener() {
							@Override
							public void onUpgrade(SQLiteDatabase db,
									int oldVersion, int newVersion) {
								// Downgrades run nothing. From version 1 to 3, the arrays
								// wellebex_app_db_upgrade_record_v2 and then _v3 run in order.
								if (newVersion > oldVersion) {
									// Example: upgrading from 2 to 5 gives dif 3, so arrays _v3,
									// _v4 and _v5 are looked up and run in that order.
									int dif = newVersion - oldVersion;
									Resources res = getApplication()
											.getResources();
									String pn = getApplication()
											.getPackageName();
									// 依次执行每个版本的升级语句数组
									for (int i = 0; i < dif; i++) {
										String resName = "wellebex_app_db_upgrade_record_v"
												+ (oldVersion + i + 1);
										String[] sqls = null;
										try {
											// A missing array gives id 0, and getStringArray then
											// throws; the failure is swallowed and that version is
											// skipped.
											int id = res.getIdentifier(resName,
													"array", pn);
											sqls = res.getStringArray(id);
										} catch (Exception e) {
										}
										if (sqls != null && sqls.length > 0) {
											for (int j = 0; j < sqls.length; j++) {
												// Each statement runs on its own; a failing one is
												// ignored and the rest still run, so the upgrade
												// raises no error.
												try {
													db.execSQL(sqls[j]);
												} catch (Exception e) {
												}
											}
										}
									}
								}
							}
						});
				dbCache.put(dbname, db);
			} else {
				// The directory is created first when it is missing.
				File directory = new File(dbpath);
				if (!directory.exists()) {
					directory.mkdirs();
				}
				db = DbUtils.create(application, dbpath, dbname);
				dbCache.put(dbpath + dbname, db);
			}
			// Runs only for newly opened databases, because cached ones return earlier.
			db.configAllowTransaction(true);
			return db;
		}
	}

}
