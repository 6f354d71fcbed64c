package com.renvozo.openad.data.bean;

import com.renvozo.openad.data.bean.adn.AdSize;
import com.renvozo.openad.data.bean.adn.ImageSize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One ad request's slot: the slot id that the ad server knows, the audience and the sizes.
 */
public class MtAdSlot {

    @Retention(RetentionPolicy.SOURCE)
    public @interface MTOrientation {
        int UNKNOWN = 0;
        int PORTRAIT = 1;
        int LANDSCAPE = 2;
    }

    public interface GENDER {
        int UNKNOWN = 0;
        int MALE = 1;
        int FEMALE = 2;
    }

    public interface AGE {
        int UNKNOWN = 0;
        int UNDER18 = 1;
        int UNDER24 = 2;
        int UNDER34 = 3;
        int UNDER44 = 4;
        int ABOVE44 = 5;
    }

    private final String slotId;
    private final int gender;
    private final int ageRange;
    private final AdSize adSize;
    private final ImageSize materialSize;
    @MTOrientation
    private final int orientation;

    private MtAdSlot(Builder builder) {
        slotId = builder.slotId;
        gender = builder.gender;
        ageRange = builder.ageRange;
        adSize = builder.adSize;
        materialSize = builder.materialSize;
        orientation = builder.orientation;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getGender() {
        return gender;
    }

    public int getAgeRange() {
        return ageRange;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public ImageSize getMaterialSize() {
        return materialSize;
    }

    @MTOrientation
    public int getOritation() {
        return orientation;
    }

    public static class Builder {
        private final String slotId;
        private int gender;
        private int ageRange;
        private AdSize adSize;
        private ImageSize materialSize;
        private int orientation = MTOrientation.PORTRAIT;

        public Builder(String slotId) {
            this.slotId = slotId;
        }

        public Builder gender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder ageRange(int ageRange) {
            this.ageRange = ageRange;
            return this;
        }

        public Builder adSize(AdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public Builder materialSize(ImageSize materialSize) {
            this.materialSize = materialSize;
            return this;
        }

        public Builder orientation(@MTOrientation int orientation) {
            this.orientation = orientation;
            return this;
        }

        public MtAdSlot build() {
            return new MtAdSlot(this);
        }
    }
}
