// Stand-in for Google Identity Services' AuthorizationRequest: the scopes an app asks for.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.List;

public final class AuthorizationRequest {
    private final List<Scope> requestedScopes;

    private AuthorizationRequest(List<Scope> requestedScopes) {
        this.requestedScopes = requestedScopes;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<Scope> getRequestedScopes() {
        return requestedScopes;
    }

    public static final class Builder {
        private List<Scope> scopes = new ArrayList<>();

        /**
         * An empty list is accepted here; the library rejects a null or empty scope list.
         */
        public Builder setRequestedScopes(List<Scope> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        public AuthorizationRequest build() {
            return new AuthorizationRequest(List.copyOf(scopes));
        }
    }
}
