package torvedor.manbu.cc.common;

/**
 * Receives the text chosen in a dialog. The dialogs call onSelect; implementors override either
 * name.
 */
public interface DeviceSelectListener {
	default void onSelect(String s) {
		onSelected(s);
	}

	default void onSelected(String s) {
	}
}
