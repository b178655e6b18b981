package encoding;

import java.io.IOException;

/** An object encoding context that is used to encode objects of type T to Key-Value mapping. */
public interface ObjectEncoderContext {

  public ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

  public ObjectEncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException;

  public ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;

  public ObjectEncoderContext addObject(FieldDescriptor field, Object value) throws IOException;
}
