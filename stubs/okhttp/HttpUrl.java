package okhttp;

import java.util.List;

/**
 * Stand-in name: okhttp3.HttpUrl as the app's files use it: Builder.parse(base, input), which
 * OkHttp keeps internal, and pathSegments as a field. url is the real one.
 */
public final class HttpUrl {
    public final okhttp3.HttpUrl url;
    public final List<String> pathSegments;

    HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
        this.pathSegments = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class Builder {
        private okhttp3.HttpUrl parsed;

        /**
         * Parses input, resolved against base when there is one. Throws IllegalArgumentException
         * when it is not a valid http or https URL.
         */
        public Builder parse(HttpUrl base, String input) {
            parsed = base == null ? okhttp3.HttpUrl.get(input) : base.url.resolve(input);
            if (parsed == null) {
                throw new IllegalArgumentException("Invalid URL: " + input);
            }
            return this;
        }

        public HttpUrl build() {
            if (parsed == null) {
                throw new IllegalStateException("no URL parsed");
            }
            return new HttpUrl(parsed);
        }
    }
}
