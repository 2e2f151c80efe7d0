/*
 * Holds the base URL for the HTTP API, built through a nested builder whose only setter returns
 * itself for chaining. The private constructor copies the builder's value, and the outer setter
 * still allows changing it afterwards.
 */
package com.beltetia.kuaidian.aitucao.data.http.configuration;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class ApiConfiguration {

    @Getter
    @ToString
    public static final class Builder {
        private String baseUrl;

        private Builder() {
        }

        public ApiConfiguration build() {
            return new ApiConfiguration(this);
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }
    }

    @Getter
    @Setter
    private String baseUrl;

    /**
     * Reached only through Builder.build(), so each instance starts with the builder's base URL,
     * which is null if setBaseUrl was never called.
     */
    private ApiConfiguration(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.baseUrl = builder.getBaseUrl();
    }
}
