package analytics;

/** Stand-in for a Firebase Analytics internal: the log channels, one per level and flag, that MultiModeDelegate.dispatchLog picks from. */
public class EventNames {
    public LogSink levelOne;
    public LogSink levelTwo;
    public LogSink levelTwoFirstFlag;
    public LogSink levelTwoSecondFlag;
    public LogSink levelFour;
    public LogSink levelFive;
    public LogSink levelFiveFirstFlag;
    public LogSink levelFiveSecondFlag;
    public LogSink otherLevel;
}
