package Hc;

/** kotlinx.serialization.descriptors.SerialDescriptor under its shrunk name. */
public interface e_2 extends kotlinx.serialization.descriptors.SerialDescriptor {
}
