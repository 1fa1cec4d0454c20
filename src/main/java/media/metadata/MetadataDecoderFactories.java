/*
 * Exposes ExoPlayer's default metadata decoder factory as one shared constant.
 */
package media.metadata;

public interface MetadataDecoderFactories {
    com.google.android.exoplayer2.metadata.MetadataDecoderFactory DEFAULT_DECODER_FACTORY = com.google.android.exoplayer2.metadata.MetadataDecoderFactory.DEFAULT;
}
