/*
 * Holds six on/off request flags in an immutable object that is made only through its nested
 * Builder. A caller turns flags off (or sets verbose either way) with chained Builder calls, then
 * calls build. build copies the builder's current values in through the static readers, so each
 * built object is a separate snapshot that later builder changes leave alone.
 */
package app.config4;

public final class RequestOptions {
    private final boolean verbose;
    private final boolean cacheMemory;
    private final boolean cacheDisk;
    private final boolean crossFade;
    private final boolean retry;
    private final boolean useAnimation;

    /**
     * Private, so instances come only from Builder.build; each final field is copied once and
     * never changes afterwards.
     */
    private RequestOptions(RequestOptions.Builder builder) {
        this.verbose = RequestOptions.Builder.readVerbose(builder);
        this.cacheMemory = RequestOptions.Builder.readCacheMemory(builder);
        this.cacheDisk = RequestOptions.Builder.readCacheDisk(builder);
        this.crossFade = RequestOptions.Builder.readCrossFade(builder);
        this.retry = RequestOptions.Builder.readRetry(builder);
        this.useAnimation = RequestOptions.Builder.readUseAnimation(builder);
    }

    public boolean getRetry() {
        return this.retry;
    }

    public boolean getVerbose() {
        return this.verbose;
    }

    public boolean getUseAnimation() {
        return this.useAnimation;
    }

    public boolean getCacheDisk() {
        return this.cacheDisk;
    }

    public boolean getCrossFade() {
        return this.crossFade;
    }

    public boolean getCacheMemory() {
        return this.cacheMemory;
    }

    /**
     * Mutable holder for the flags: verbose starts false and the other five start true, and apart
     * from setVerbose the setters can only switch a flag off, so a disabled flag stays off for
     * this builder.
     */
    public static final class Builder {
        private boolean verbose = false;
        private boolean cacheMemory = true;
        private boolean cacheDisk = true;
        private boolean crossFade = true;
        private boolean retry = true;
        private boolean useAnimation = true;

        /**
         * These static readers give the outer constructor the builder's live values at the moment
         * build is called.
         */
        public static boolean readUseAnimation(Builder builder) {
            return builder.useAnimation;
        }

        public static boolean readVerbose(Builder builder) {
            return builder.verbose;
        }

        public static boolean readCacheMemory(Builder builder) {
            return builder.cacheMemory;
        }

        public static boolean readCacheDisk(Builder builder) {
            return builder.cacheDisk;
        }

        public static boolean readRetry(Builder builder) {
            return builder.retry;
        }

        public static boolean readCrossFade(Builder builder) {
            return builder.crossFade;
        }

        /**
         * Returns this same builder rather than a copy, so changes made through the result affect
         * the original.
         */
        public RequestOptions.Builder asBuilder() {
            return this;
        }

        public RequestOptions.Builder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public RequestOptions.Builder disableCacheMemory() {
            this.cacheMemory = false;
            return this;
        }

        public RequestOptions.Builder disableCacheDisk() {
            this.cacheDisk = false;
            return this;
        }

        public RequestOptions.Builder disableRetry() {
            this.retry = false;
            return this;
        }

        public RequestOptions.Builder disableCrossFade() {
            this.crossFade = false;
            return this;
        }

        public RequestOptions.Builder disableUseAnimation() {
            this.useAnimation = false;
            return this;
        }

        /**
         * Makes a new object on each call, so calling it twice gives two separate instances with
         * equal flags.
         */
        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }
}
