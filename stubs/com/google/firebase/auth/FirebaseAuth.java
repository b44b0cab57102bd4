/*
 * Stand-in for Firebase Authentication (a sign-in service; not served by any registry here): a
 * plain in-process account list that lets the app's code run. Accounts live in memory for the
 * process (the backend stand-in provisions its users' chat accounts); creating one signs it in, signing in checks the password, and auth state listeners are
 * told on the main thread when they are added and on every sign-in or sign-out. No e-mail is sent.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, Account> accounts = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    private static final class Account {
        final FirebaseUser user;
        final String password;

        Account(FirebaseUser user, String password) {
            this.user = user;
            this.password = password;
        }
    }

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        Account account;
        synchronized (accounts) {
            if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
                return Tasks.forException(new FirebaseException("Given String is empty or null"));
            }
            if (accounts.containsKey(email)) {
                return Tasks.forException(new FirebaseException("The email address is already in use by another account."));
            }
            account = new Account(new FirebaseUser(newUid(), email), password);
            accounts.put(email, account);
        }
        return signedIn(account.user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Account account;
        synchronized (accounts) {
            account = accounts.get(email);
        }
        if (account == null) {
            return Tasks.forException(new FirebaseException("There is no user record corresponding to this identifier."));
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(new FirebaseException("The password is invalid."));
        }
        return signedIn(account.user);
    }

    /**
     * The backend's side (the Admin SDK's user creation with a given uid): an account that signs
     * in with the e-mail and password, kept if it exists.
     */
    public void provisionUser(String uid, String email, String password) {
        synchronized (accounts) {
            accounts.putIfAbsent(email, new Account(new FirebaseUser(uid, email), password));
        }
    }

    /** Signs in the account of the credential's phone number, making it on first use. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String key = "phone:" + ((PhoneAuthCredential) credential).phoneNumber();
        Account account;
        synchronized (accounts) {
            account = accounts.get(key);
            if (account == null) {
                account = new Account(new FirebaseUser(newUid(), null), "");
                accounts.put(key, account);
            }
        }
        return signedIn(account.user);
    }

    /** Fails for an unknown address; sends nothing. */
    public Task<Void> sendPasswordResetEmail(String email) {
        synchronized (accounts) {
            if (!accounts.containsKey(email)) {
                return Tasks.forException(new FirebaseException("There is no user record corresponding to this identifier."));
            }
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
        notifyListeners(listeners);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        notifyListeners(java.util.Collections.singletonList(listener));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        notifyListeners(listeners);
        return Tasks.forResult(new AuthResult(user));
    }

    private void notifyListeners(List<AuthStateListener> toNotify) {
        Runnable notify = () -> {
            for (AuthStateListener listener : toNotify) {
                if (listeners.contains(listener)) listener.onAuthStateChanged(this);
            }
        };
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) notify.run();
        else new Handler(main).post(notify);
    }

    private static String newUid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    }
}
