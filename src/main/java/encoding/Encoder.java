package encoding;

public interface Encoder {
    Object getSerializersModule();
}
