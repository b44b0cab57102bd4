/*
 * Stand-in for Google Fit's FitnessOptions (com.google.android.gms.fitness; not served by any
 * registry here): the data types an app asks Google sign-in to grant, as the scopes the served
 * GoogleSignIn checks and requests.
 */
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * toBundle gives an empty Bundle in this stub, unlike Google Fit, whose options carry the
 * requested data types there; only getImpliedScopes reflects the types added.
 */
public final class FitnessOptions implements GoogleSignInOptionsExtension {

    private final Set<String> scopes;

    private FitnessOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> out = new ArrayList<>();
        for (String scope : scopes) out.add(new Scope(scope));
        return out;
    }

    public static final class Builder {
        private final Set<String> scopes = new LinkedHashSet<>();

        public Builder addDataType(DataType dataType) {
            boolean location = dataType == DataType.TYPE_DISTANCE_DELTA || dataType == DataType.TYPE_SPEED;
            scopes.add("https://www.googleapis.com/auth/fitness." + (location ? "location" : "activity") + ".read");
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashSet<>(scopes));
        }
    }
}
