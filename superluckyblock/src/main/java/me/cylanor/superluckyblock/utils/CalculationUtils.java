/*
 * Draws random numbers between given bounds and tests whether text parses as an int; each call
 * builds its own Random.
 */
package me.cylanor.superluckyblock.utils;

import java.util.Random;

public class CalculationUtils {

	private Random random;
	
	public int getRandomNumber(int min, int max)
	{
		random = new Random();
		// Both bounds are inclusive: min 1 and max 32 give nextInt(32)+1, so 1 to 32.
		return random.nextInt((max - min) + 1) + min;
	}
	
	public float getRandomFloat(int min, int max)
	{
		float start = max, end = min;
		
		float random = new Random().nextFloat(), result;
		
		result = start + (random * (end - start));
		
		return result;
	}
	
	public boolean isInteger(String text)
	{
		// True where Integer.valueOf can read the text as a whole number.
		try
		{
			Integer.parseInt(text);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}
}
