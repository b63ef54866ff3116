/*
 * Process-wide setup that runs before any activity. It starts ACRA crash reporting as configured
 * by the annotation and initialises the global ImageLoader singleton with default display options
 * and cache limits.
 */
package vi.tntstudio.wifichua.wifimienphi;

import android.app.Application;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

/**
 * Crashes show the crash_toast_text toast and are sent to the mailTo address.
 */
@ReportsCrashes(
        resToastText = R.string.crash_toast_text,
        mailTo = "crash-reports@mail.example",
        mode = ReportingInteractionMode.TOAST
)
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised first, so crashes in the image loader setup below are also reported.
        ACRA.init(this);
        // By default images are cached on disk and in memory, scaled exactly to the target view,
        // and faded in over 300 ms.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        // The weak memory cache lets the garbage collector reclaim bitmaps; the disk cache is
        // capped at 100 * 1024 * 1024 = 104,857,600 bytes.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .diskCacheSize(100 * 1024 * 1024).build();

        // Must run before any code asks the ImageLoader singleton to load images.
        ImageLoader.getInstance().init(config);
    }

}
