/*
 * Turns a Path into an easing curve. The constructor samples points along the path into parallel x
 * and y tables. getInterpolation then finds where the input falls among the x values and returns
 * the linearly interpolated y, and its search relies on x values that do not decrease along the
 * path.
 */
package app.interpolator;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class PathEaseInterpolator implements Interpolator
{
	public final float[] xValues;
	public final float[] yValues;

	public PathEaseInterpolator(Path path) 
	{
		PathMeasure measure = new PathMeasure(path, false);
		float length = measure.getLength();

		// Sample the path at evenly spaced distances along its length
		int count = (int) (length / 0.002f) + 1;
		xValues = new float[count];
		yValues = new float[count];

		float[] pos = new float[2];
		for (int i = 0; i < count; i++) 
		{
			// Spacing is length/(count-1), about 0.002. For example, a path of length 1.5 gives
			// roughly 751 samples, each 0.002 apart.
			float distance = i * length / (count - 1);
			measure.getPosTan(distance, pos, null);

			xValues[i] = pos[0];
			yValues[i] = pos[1];
		}
	}

	@Override
	public float getInterpolation(float input) 
	{
		// Inputs at or beyond either end map straight to 0 and 1, whatever the path's own
		// endpoints are.
		if (input <= 0f) return 0f;
		else if (input >= 1f) return 1f;

		// Binary search for the sampled segment that contains the input
		int startIndex = 0;
		int endIndex = xValues.length - 1;
		// Narrows to two neighbouring samples, moving end down when the input is below the middle
		// x and moving start up otherwise.
		while (endIndex - startIndex > 1)
		{
			int midIndex = (startIndex + endIndex) / 2;
			if (input < xValues[midIndex])
			{
				endIndex = midIndex;
			}
			else 
			{
				startIndex = midIndex;
			}
		}

		float xDiff = xValues[endIndex] - xValues[startIndex];
		// Equal x values mark a vertical step, and returning the start y avoids dividing by zero.
		if (xDiff == 0f)
		{
			return yValues[startIndex];
		}
		else
		{
			// Example: x values 0.400 and 0.402 with input 0.401 give a fraction of 0.5, so the
			// result lies midway between the two y values.
			float fractionAsIndex = (input - xValues[startIndex]) / xDiff;
			return (yValues[endIndex] - yValues[startIndex]) * fractionAsIndex + yValues[startIndex];
		}
	}
}
