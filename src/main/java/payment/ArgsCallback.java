/*
 * Single-method callback that receives one argument of its type parameter.
 */
package payment;

public interface ArgsCallback<ArgsType>
{
    void accept(ArgsType args);
}
