/*
 * Gives the closed-form state of a damped spring of unit mass after a time step, measured as an
 * offset from finalPosition.
 */
package app.tasks;

/** A damped spring towards finalPosition. */
public final class SpringForce {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public double valueThreshold = 0.00075;
    public double velocityThreshold = 0.046875;

    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    /** The state after deltaT ms from the given value and velocity (per second). */
    public MassState updateValues(double value, double velocity, long deltaT) {
        double t = deltaT / 1000.0;
        double x0 = value - finalPosition;
        // w is the undamped angular frequency; the default stiffness 1500 gives w ≈ 38.73 rad/s.
        double w = Math.sqrt(stiffness);
        double z = dampingRatio;
        double x;
        double v;
        // The damping ratio picks the branch: above 1 two real decaying roots, exactly 1.0 the
        // critical case, below 1 an oscillating decay, which the default 0.5 takes.
        if (z > 1) {
            double r1 = -z * w + w * Math.sqrt(z * z - 1);
            double r2 = -z * w - w * Math.sqrt(z * z - 1);
            double b = (r1 * x0 - velocity) / (r1 - r2);
            double a = x0 - b;
            x = a * Math.exp(r1 * t) + b * Math.exp(r2 * t);
            v = a * r1 * Math.exp(r1 * t) + b * r2 * Math.exp(r2 * t);
        } else if (z == 1) {
            double b = velocity + w * x0;
            x = (x0 + b * t) * Math.exp(-w * t);
            v = (b - w * (x0 + b * t)) * Math.exp(-w * t);
        } else {
            // With the defaults, wd = 38.73 × √0.75 ≈ 33.54, and a 16 ms step gives t = 0.016, so
            // e = exp(-0.5 × 38.73 × 0.016) ≈ 0.734.
            double wd = w * Math.sqrt(1 - z * z);
            double s = (z * w * x0 + velocity) / wd;
            double e = Math.exp(-z * w * t);
            x = e * (x0 * Math.cos(wd * t) + s * Math.sin(wd * t));
            v = -z * w * x + e * (-wd * x0 * Math.sin(wd * t) + wd * s * Math.cos(wd * t));
        }
        MassState state = new MassState();
        // Adds finalPosition back so the value is in the property's own units again.
        state.value = (float) (x + finalPosition);
        state.velocity = (float) v;
        return state;
    }
}
