package app.transit;

// The accessibilityDao() slot of BondisDataBase; StopRepository implements it and nothing queries it.
public interface ArrivalDao {
}
