/*
 * Stand-in for Google Fit (play-services-fitness, not served here), a sign-in service over the
 * user's Google account: a plain one whose history holds no recorded data. Called members only.
 */
package com.google.android.gms.fitness;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    private final List<DataType> dataTypes;

    private FitnessOptions(List<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return 3;
    }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    @Override
    public List<Scope> getImpliedScopes() {
        List<Scope> scopes = new ArrayList<>();
        scopes.add(new Scope("https://www.googleapis.com/auth/fitness.activity.read"));
        return scopes;
    }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();

        public Builder addDataType(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(dataTypes);
        }
    }
}
