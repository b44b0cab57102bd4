/* Stand-in for RxActivityResult's Result (not served by any registry here): a finished activity's
 * result code and data (an empty Intent when it sent none). */
package rx_activity_result2;

import android.content.Intent;

public final class Result<T> {

    private final int resultCode;
    private final Intent data;

    Result(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int resultCode() {
        return resultCode;
    }

    public Intent data() {
        return data;
    }
}
