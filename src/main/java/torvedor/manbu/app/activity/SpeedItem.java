/*
 * Holds one speed choice for the list in DRS_SelectSpeedActivity1. Only the speed can be read, and
 * speedLimit is always 20.
 */
package torvedor.manbu.app.activity;

public final class SpeedItem {
    private int speed;
    final DRS_SelectSpeedActivity1 activity;

    private double speedLimit;

    public SpeedItem(DRS_SelectSpeedActivity1 activity, int speed){
        this.activity = activity;
        this.speed = speed;
        this.speedLimit = 20D;
    }

    public final int getSpeed() {
        return this.speed;
    }
}
