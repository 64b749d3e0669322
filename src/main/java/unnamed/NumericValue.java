package unnamed;

/**
 * Numeric text that is parsed as an int on request.
 */
public class NumericValue
{
    public String text;
    /**
     * Passes 0 as the fallback for text that NumberUtil cannot parse.
     */
    public int asInt()
    {
        return NumberUtil.parseInt(text, 0);
    }
}
