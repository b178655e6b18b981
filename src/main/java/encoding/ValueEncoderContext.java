package encoding;

import java.io.IOException;

/** An object encoding context that is used to encode primitives of type T to Key-Value mapping. */
public interface ValueEncoderContext {

  public ValueEncoderContext addString(String value) throws IOException;

  public ValueEncoderContext addBoolean(boolean value) throws IOException;
}
