package media.metadata;

public interface MetadataDecoderFactories {
    /**
     * Shared default factory. The renderer casts it back to K5.e_2 before calling it.
     */
    K5.e_2 DEFAULT_DECODER_FACTORY = new K5.e_2(0);
}
