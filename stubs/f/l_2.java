// Stand-in for the activity base class (AppCompat's resources need android:lStar, which Debian's aapt can't link); a plain Activity.
package f;

import android.app.Activity;

public class l_2 extends Activity {
}
