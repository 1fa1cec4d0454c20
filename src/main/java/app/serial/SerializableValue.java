package app.serial;

/**
 * 可序列化的值包装器接口
 * 定义了序列化操作的基本契约
 */
public interface SerializableValue {
    
    /**
     * 获取包装的原始值
     * @return 原始值对象
     */
    Object getValue();
    
    /**
     * Returns the serialized bytes for the wrapped value.
     */
    byte[] serialize();
}
