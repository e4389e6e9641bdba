package torvedor.manbu.app.activity;

/** The car type chosen on ActivityToggleCarType, as its label shows it. */
final class CarTypeModel {
	final ActivityToggleCarType activity;

	CarTypeModel(ActivityToggleCarType activity) {
		this.activity = activity;
	}

	final String getSelection() {
		if (activity.selectedIndex >= activity.carTypeIds.size())
			return "";
		return activity.carTypeEdit.getText() + "（车型号：" + activity.carTypeIds.get(activity.selectedIndex) + "）";
	}
}
