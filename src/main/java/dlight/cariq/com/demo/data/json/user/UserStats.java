/*
 * Declares an empty class with no fields, constructors or methods.
 */
package dlight.cariq.com.demo.data.json.user;

public class UserStats {

}
