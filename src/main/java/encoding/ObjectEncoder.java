package encoding;

/** Specialisozed {@link Encoder} that knows how to map a Object to Key-Value mapping. */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {}
