package com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity;

import com.talvolio.singularflail.Settings2;

/**
 * total starts at 0, while heading and meta start as null. The setters store values without
 * checks.
 */
public class MediaInfo {
    private int total;
    private String heading;
    private StreamOptions meta;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Stores the given options object by reference; getMeta() returns null until this is called.
     */
    public void setMeta(StreamOptions meta) {
        this.meta = meta;
    }

    /**
     * heading is stored before Settings2 is called, so getHeading() already returns the new value
     * during that call. The call runs on every set.
     */
    public void setHeading(String heading) {
        this.heading = heading;
        Settings2.getInstance().buildOptions(3180075);
    }

    public StreamOptions getMeta() {
        return meta;
    }

    public String getHeading() {
        return heading;
    }

    /**
     * Static nested options holder. Every int starts at 0 and every string at null. No setter
     * validates range, sign or units.
     */
    public static class StreamOptions {
        private String description;
        private int sequence;
        private int timeoutMs;
        private int retryCount;
        private int durationMs;
        private int bitrate;
        private String label;
        private int channels;
        private int priority;
        private int volume;
        private int frameCount;
        private String tag;
        private int startOffset;

        public int getDurationMs() {
            return durationMs;
        }

        public int getVolume() {
            return volume;
        }

        public String getLabel() {
            return label;
        }

        public int getBitrate() {
            return bitrate;
        }

        public String getDescription() {
            return description;
        }

        public int getFrameCount() {
            return frameCount;
        }

        public int getSequence() {
            return sequence;
        }

        public int getChannels() {
            return channels;
        }

        public int getTimeoutMs() {
            return timeoutMs;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public int getPriority() {
            return priority;
        }

        public String getTag() {
            return tag;
        }

        public int getStartOffset() {
            return startOffset;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public void setFrameCount(int frameCount) {
            this.frameCount = frameCount;
        }

        public void setStartOffset(int startOffset) {
            this.startOffset = startOffset;
        }

        public void setDurationMs(int durationMs) {
            this.durationMs = durationMs;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setChannels(int channels) {
            this.channels = channels;
        }

        public void setTimeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

    }

}
