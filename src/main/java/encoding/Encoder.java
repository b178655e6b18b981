package encoding;

import java.io.IOException;

/** Encoder that knows how to map a Object to Key-Value mapping. */
public interface Encoder<TValue, TContext> {
  void encode(TValue value, TContext value2) throws IOException;
}
