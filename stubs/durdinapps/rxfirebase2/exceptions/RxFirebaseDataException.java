/* Stand-in for RxFirebase2's RxFirebaseDataException (not served by any registry here): a database
 * listener's cancellation, carrying its DatabaseError. */
package durdinapps.rxfirebase2.exceptions;

import com.google.firebase.database.DatabaseError;

public class RxFirebaseDataException extends Exception {

    public RxFirebaseDataException(DatabaseError error) {
        super(error.getMessage(), error.toException());
    }
}
