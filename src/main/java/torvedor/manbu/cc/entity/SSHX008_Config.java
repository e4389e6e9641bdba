package torvedor.manbu.cc.entity;

/** SHX008 device configuration (Device.getSHX008_DeviceConfig); the app reads none of its fields. */
public class SSHX008_Config {
}
