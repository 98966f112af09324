/*
 * Lets ARouter.init load its generated route classes under Robolectric by filling its route cache
 * from the class path. routeClasses collects the class names that sit directly in the route
 * package, from directories and jars alike. seedRouteCache writes them in a single commit,
 * together with the app's version name and code. It has to run before ARouter.init reads that
 * cache.
 */
package com.ralrotix.savemoney.application;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.utils.Consts;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * On a device ARouter's LogisticsCenter finds the arouter-compiler output (package
 * com.alibaba.android.arouter.routes) by scanning the APK's dex files, and caches the class
 * names in SharedPreferences; with no dex under Robolectric the scan finds nothing. This does
 * the scan on the JVM class path and writes ARouter's own cache (keys from its public Consts),
 * stamped with the app's versionName/versionCode, so that ARouter.init - when not in debug
 * mode - takes its normal "load router map from cache" branch and loads the generated classes.
 */
@SuppressWarnings("deprecation") // PackageInfo.versionCode is what ARouter itself compares
public final class RobolectricARouter {
    private RobolectricARouter() {}

    /**
     * Returns the names it wrote. Any failure, whether on the class path, the package lookup or
     * the commit, becomes an IllegalStateException, so start-up stops instead of going on with an
     * empty route table.
     */
    public static Set<String> seedRouteCache(Context context) {
        try {
            Set<String> names = routeClasses();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // commit is synchronous and returns whether the write succeeded, which the next lines
            // check.
            boolean ok = context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, names)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
            if (!ok) {
                throw new IllegalStateException("could not write ARouter's route cache");
            }
            return names;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Every class-path root holding the route package is scanned, since several modules can each
     * contribute generated classes. The TreeSet removes duplicates and sorts the names.
     */
    static Set<String> routeClasses() throws Exception {
        String pkg = Consts.ROUTE_ROOT_PAKCAGE;
        String path = pkg.replace('.', '/');
        Set<String> names = new TreeSet<>();
        // getResources returns every root that contains the package directory, not just the first
        // one.
        Enumeration<URL> urls = RobolectricARouter.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // A file URL is a classes directory. Only the .class files directly inside it count,
            // so subdirectories are skipped by the suffix check.
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                // listFiles returns null when the path cannot be listed as a directory.
                if (files == null) {
                    continue;
                }
                for (File f : files) {
                    if (f.getName().endsWith(".class")) {
                        // Removes the six characters of ".class": X.class becomes the package name
                        // followed by ".X".
                        names.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                // useCaches(false) gives this connection a JarFile of its own, so closing it does
                // not close one cached for other readers.
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // An entry counts only if nothing after the package path contains another
                        // '/'. routes/X.class is taken, while routes/sub/Y.class has a '/' past
                        // that point and is skipped.
                        if (name.startsWith(path + "/") && name.endsWith(".class")
                                && name.indexOf('/', path.length() + 1) < 0) {
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}
