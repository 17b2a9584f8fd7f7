// Stand-in for the media library's request-property map and data-source factory; hands on to DefaultDataSource.Factory over DefaultHttpDataSource.Factory.
package androidx.activity.result;

import android.content.Context;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import u0.m_2;

/**
 * Copies the settings' request properties into an unmodifiable map once, under a lock, then builds
 * a DefaultDataSource.Factory over HTTP.
 */
public final class b_2 {
    public final HashMap<String, String> i = new HashMap<>();
    public Map<String, String> j;
    public final DataSource.Factory factory;

    public b_2() {
        factory = null;
    }

    public b_2(Context context, m_2 http) {
        b_2 properties = http.h;
        synchronized (properties) {
            if (properties.j == null) properties.j = Collections.unmodifiableMap(new HashMap<>(properties.i));
        }
        factory = new DefaultDataSource.Factory(context, new DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties(properties.j).setConnectTimeoutMs(http.i)
                .setReadTimeoutMs(http.j).setAllowCrossProtocolRedirects(http.k));
    }
}
