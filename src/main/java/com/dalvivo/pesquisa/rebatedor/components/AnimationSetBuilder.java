/*
 * A builder that collects children, timing and repeat settings; build copies those settings onto
 * every child and adds each one to a new AnimationSet.
 */
package com.dalvivo.pesquisa.rebatedor.components;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;

/**
 * Builds one AnimationSet that runs the given animations together.
 */
public final class AnimationSetBuilder {

    private AnimationSetBuilder() {
    }

    public static class Builder {
        /**
         * Empty by default, so build with no animations returns an empty set; passing null makes
         * the loop in build throw.
         */
        private Animation[] animations = new Animation[0];
        /**
         * 0 unless set, so each child then runs for zero milliseconds.
         */
        private long duration;
        private Interpolator interpolator;
        private int repeatCount;
        private int repeatMode = Animation.RESTART;

        public Builder animations(Animation[] animations) {
            this.animations = animations;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder interpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder repeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }

        public Builder repeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
            return this;
        }

        public Animation build() {
            // The flag shares the set's interpolator with all children only when one was given;
            // otherwise each child keeps its own.
            AnimationSet set = new AnimationSet(interpolator != null);
            if (interpolator != null) {
                set.setInterpolator(interpolator);
            }
            for (Animation animation : animations) {
                // An AnimationSet does not repeat by its own repeatCount, so each child carries
                // the timing and the repeat itself.
                animation.setDuration(duration);
                animation.setRepeatCount(repeatCount);
                animation.setRepeatMode(repeatMode);
                set.addAnimation(animation);
            }
            return set;
        }
    }
}
