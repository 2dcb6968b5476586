package com.zalrador.phonelive.three.ffmpeg;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.zalrador.phonelive.bean.VideoNewBean;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Joins the segments of a recording into one video.
 */
public class VideoSplitUtils {

    private static final int DEFAULT_BUFFER_SIZE = 1024 * 1024;

    /**
     * Appends the mp4 segments of list, in order, into the new mp4 file outPath. The first
     * segment's video and audio tracks become the tracks of the output, and its rotation the
     * output's; the samples of each further segment are copied into the same tracks, shifted to
     * start where the previous segment ended (the segments come from one recorder, so their
     * tracks share a format). Nothing is re-encoded. The segment files are left as they are.
     *
     * @throws IOException when a segment cannot be read or the output cannot be written
     */
    public static void appendVideo(ArrayList<VideoNewBean> list, String outPath) throws IOException {
        if (list == null || list.isEmpty()) {
            throw new IOException("no segment to append");
        }
        MediaMuxer muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        boolean started = false;
        try {
            // Output tracks, from the first segment: [0] video, [1] audio; -1 where it has none.
            int[] outTracks = {-1, -1};
            int bufferSize = DEFAULT_BUFFER_SIZE;
            MediaExtractor first = new MediaExtractor();
            try {
                first.setDataSource(list.get(0).getPath());
                for (int i = 0; i < first.getTrackCount(); i++) {
                    MediaFormat format = first.getTrackFormat(i);
                    int kind = kindOf(format);
                    if (kind < 0 || outTracks[kind] >= 0) {
                        continue;
                    }
                    outTracks[kind] = muxer.addTrack(format);
                    if (kind == 0 && format.containsKey(MediaFormat.KEY_ROTATION)) {
                        muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                    }
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            } finally {
                first.release();
            }
            if (outTracks[0] < 0 && outTracks[1] < 0) {
                throw new IOException("no video or audio track in " + list.get(0).getPath());
            }
            muxer.start();
            started = true;

            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long offsetUs = 0;
            for (VideoNewBean segment : list) {
                offsetUs = copySegment(segment.getPath(), muxer, outTracks, buffer, info, offsetUs);
            }
        } catch (IllegalStateException | IllegalArgumentException e) {
            throw new IOException("cannot append the segments into " + outPath, e);
        } finally {
            try {
                if (started) {
                    muxer.stop();
                }
            } catch (IllegalStateException e) {
                throw new IOException("cannot finish " + outPath, e);
            } finally {
                muxer.release();
            }
        }
    }

    /**
     * Copies the video and audio samples of one segment with offsetUs added to their times, and
     * returns the time at which the next segment starts: offsetUs plus the segment's length.
     */
    private static long copySegment(String path, MediaMuxer muxer, int[] outTracks, ByteBuffer buffer,
                                    MediaCodec.BufferInfo info, long offsetUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            // The output track of each input track, -1 for tracks that are not copied.
            int[] map = new int[extractor.getTrackCount()];
            long durationUs = 0;
            for (int i = 0; i < map.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                int kind = kindOf(format);
                map[i] = kind < 0 ? -1 : outTracks[kind];
                if (map[i] >= 0) {
                    extractor.selectTrack(i);
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                    }
                }
            }
            long lastSampleUs = 0;
            while (true) {
                int track = extractor.getSampleTrackIndex();
                if (track < 0) {
                    break;
                }
                buffer.clear();
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                long timeUs = extractor.getSampleTime();
                int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                info.set(0, size, offsetUs + timeUs, flags);
                muxer.writeSampleData(map[track], buffer, info);
                lastSampleUs = Math.max(lastSampleUs, timeUs);
                extractor.advance();
            }
            // Without a duration in the file, the segment ends just after its last sample.
            return offsetUs + Math.max(durationUs, lastSampleUs + 1);
        } finally {
            extractor.release();
        }
    }

    /**
     * 0 for a video track, 1 for an audio track, -1 for any other.
     */
    private static int kindOf(MediaFormat format) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        if (mime == null) {
            return -1;
        }
        if (mime.startsWith("video/")) {
            return 0;
        }
        if (mime.startsWith("audio/")) {
            return 1;
        }
        return -1;
    }
}
