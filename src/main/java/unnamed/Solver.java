package unnamed;

/** What BezierSolver is: the solver of a curve's control points into its cubic's coefficients. */
public interface Solver {
}
