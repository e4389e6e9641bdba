package torvedor.manbu.cc.entity;

import torvedor.manbu.cc.net.api.ApiClient;

public class CarDataSearchBox {
	private String carSeriesName;

	public void setCarSeriesName(String carSeriesName) { this.carSeriesName = carSeriesName; }

	/** JSON of this object (SearchCarDataStr sends it as the "opt" parameter). */
	@Override
	public String toString() { return ApiClient.gson.toJson(this); }
}
