/*
 * Immutable pair of an image source and a click target, filled from the JSON keys bg-image and
 * hyperlink. Two instances are equal when both fields are equal.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AdData {

    @SerializedName("bg-image")
    public final String imageSrc;

    @SerializedName("hyperlink")
    public final String clickAction;


    public AdData(String imageSrc, String clickAction) {

        this.imageSrc = imageSrc;
        this.clickAction = clickAction;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (!(obj instanceof AdData)) {
            return false;
        } else {
            AdData other = (AdData) obj;
            // Intrinsics.areEqual compares with equals and treats two nulls as equal, so equals
            // itself tolerates null fields.
            if (!Intrinsics.areEqual(this.imageSrc, other.imageSrc)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.clickAction, other.clickAction);
            }
        }
    }

    @Override
    public String toString() {
        return "AdData(imageSrc=" + this.imageSrc + ", clickAction=" + this.clickAction + ')';
    }

    @Override
    public int hashCode() {
        // Reads both hashes directly, so both fields must be non-null here. The result is imageSrc
        // hash times 31 plus clickAction hash: hashes 1 and 2 give 33.
        int result = this.imageSrc.hashCode();
        result = result * 31 + this.clickAction.hashCode();
        return result;
    }
}
