package encoding;

/** Specialisozed {@link Encoder} that knows how to map a primitive to Key-Value mapping. */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {}
