// Stand-in for the media library's HTTP data-source settings; androidx.activity.result.b_2 hands them on to DefaultHttpDataSource.Factory.
package u0;

import androidx.activity.result.b_2;

public final class m_2 {
    public final b_2 h = new b_2();
    public int i = 8000;
    public int j = 8000;
    public boolean k;
}
