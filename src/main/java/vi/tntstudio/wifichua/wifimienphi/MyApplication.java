package vi.tntstudio.wifichua.wifimienphi;

import android.app.Application;

import com.a.a.b.c.b;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.a.a;

@a(
        D = R.string.crash_toast_text,
        o = "crash-reports@mail.example",
        q = ReportingInteractionMode.TOAST
)
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ACRA.init(this);
        d_2 defaultOptions = new f_2()
                .c(true).b(true)
                .a(com.a.a.b.a.e.EXACTLY)
                .a(new b(300))
                .a();

        com.a.a.b.h config = new com.a.a.b.j(
                getApplicationContext())
                .a(defaultOptions)
                .a(new com.a.a.a.b.a.c())
                .a(100 * 1024 * 1024).a();

        g_2.a().a(config);
    }

}
