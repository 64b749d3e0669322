/*
 * Reads an MPLS playlist file through a BitReader. parse checks the eight-character header and
 * reads the playlist section offset and the app-info uoMask. It then jumps to that section and
 * builds one ClipEntry for each play item, holding its clip id, codec id and uoMask. Each stream
 * entry goes through readStream, which sorts audio, subtitle and graphics StreamInfo objects into
 * lists by their type byte. The lists and uoMask hold data only after parse has run.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MplsParser
{

    private final java.io.File file;
    /**
     * A new reader is created on each parse call and passed to the helper methods as an argument.
     */
    private BitReader reader;

    /**
     * parse only adds to these lists and never clears them, so a second call appends to the
     * results of the first.
     */
    private final ArrayList audioStreams = new ArrayList();
    private final ArrayList subtitleStreams = new ArrayList();
    private final ArrayList graphicsStreams = new ArrayList();
    private final ArrayList playItems = new ArrayList();
    public ClipInfo uoMask = null;

    public MplsParser(File file)
    {
        this.file = file;
    }

    private ClipInfo readUoMask(BitReader bitreader)
    {
        long value = bitreader.readLong();
        ClipInfo mask = new ClipInfo(this, value);
        return mask;
    }

    /**
     * Both branches read one short, so the reader advances by the same amount whatever the type
     * byte is.
     */
    private ClipInfo readAppInfo(BitReader bitreader)
    {
        bitreader.readInt();
        bitreader.readByte();
        byte type = bitreader.readByte();
        if (type == 2 || type == 3)
            bitreader.readShort();
        else
            bitreader.readShort();
        return readUoMask(bitreader);
    }

    /** Reads the playlist file and collects its play items and streams. */
    public void parse()
        throws IOException, Exception
    {
        reader = new BitReader(file);
        reader.load();
        String fileType = reader.readString(8);
        // The check ignores case, so "mpls0100" is accepted, and any other header throws with the
        // header text in the message.
        if (!fileType.equalsIgnoreCase("MPLS0100") && !fileType.equalsIgnoreCase("MPLS0200"))
            throw new Exception((new StringBuffer()).append("Unknown File type '").append(fileType).append("'").toString());

        // This is an absolute position; it is used after the app info has been read, to jump to
        // the play item list.
        int playListOffset = reader.readInt();
        reader.readInt();
        reader.readInt();
        reader.skip(20);
        uoMask = readAppInfo(reader);
        reader.setPosition(playListOffset);
        reader.readInt();
        reader.readShort();
        // Only itemCount drives the loop below; subItemCount is only logged.
        int itemCount = reader.readShort();
        int subItemCount = reader.readShort();
        Log.log((new StringBuffer()).append("itemCount: ").append(itemCount).toString());
        Log.log((new StringBuffer()).append("subitemCount: ").append(subItemCount).toString());
        for(int itemIndex = 0; itemIndex < itemCount; itemIndex++)
        {
            ClipEntry clipitem = new ClipEntry(this);
            playItems.add(clipitem);
            // The position is taken before the length field so the skip at the end of the loop can
            // land on the next item whatever was read inside it.
            int itemStart = reader.getPosition();
            int itemLength = reader.readShort();
            clipitem.clipId = reader.readString(5);
            clipitem.codecId = reader.readString(4);
            reader.readByte();
            byte flags = reader.readByte();
            // Bit 4 is the multi-angle flag and the low four bits are the connection condition;
            // for example, flags 0x15 gives multiAngle 1 and connectionCondition 5.
            int multiAngle = flags >> 4 & 1;
            int connectionCondition = flags & 0xf;
            reader.readByte();
            // in and out times are counted in 45 kHz ticks
            int inTime = reader.readInt();
            // The mask clears the sign bit, so 0x80000001 becomes 1 and never yields a negative
            // time.
            if (inTime < 0)
                inTime &= 0x7fffffff;
            // Example: 90000 ticks gives 2.0 seconds; these second values are computed but not
            // stored on the ClipEntry.
            double inSeconds = inTime / 45000D;
            int outTime = reader.readInt();
            if (outTime < 0)
                outTime &= 0x7fffffff;
            double outSeconds = outTime / 45000D;
            clipitem.uoMask = readUoMask(reader);
            reader.skip(4);
            if (multiAngle > 0)
            {
                // The count is peeked and the reader then skips two bytes; the loop runs
                // angleCount - 1 times, so a count of 3 reads two extra clip id/codec id pairs,
                // each followed by one skipped byte.
                byte angleCount = reader.peekByte();
                reader.skip(2);
                for(int angle = 0; angle < angleCount - 1; angle++)
                {
                    reader.readString(5);
                    reader.readString(4);
                    reader.skip(1);
                }

            }
            reader.readShort();
            reader.skip(2);

            // The counts are signed bytes, so a value above 127 reads as negative and its loop
            // does not run.
            byte videoStreamCount = reader.readByte();
            byte audioStreamCount = reader.readByte();
            byte pgStreamCount = reader.readByte();
            byte igStreamCount = reader.readByte();
            byte secondaryAudioStreams = reader.readByte();
            byte secondaryVideoStreams = reader.readByte();
            reader.readByte();
            reader.skip(5);

            Log.log("VIDEO COUNT: " + videoStreamCount);
            Log.log("streamCountAudio: " + audioStreamCount);

            // Lists are chosen by the stream type byte inside readStream, not by which loop calls
            // it; video entries are read only to advance the reader.
            for (int i = 0; i < videoStreamCount; i++)
            {
                readStream(reader);
            }
            for (int i = 0; i < audioStreamCount; i++)
            {
                readStream(reader);
            }
            for (int i = 0; i < pgStreamCount; i++)
            {
                readStream(reader);
            }
            for (int i = 0; i < igStreamCount; i++)
            {
                readStream(reader);
            }
            // Each secondary audio entry has 2 trailing bytes and each secondary video entry has
            // 6, and these are skipped after the common entry.
            for (int i = 0; i < secondaryAudioStreams; i++)
            {
                readStream(reader);
                reader.skip(2);
            }
            for (int i = 0; i < secondaryVideoStreams; i++)
            {
                readStream(reader);
                reader.skip(6);
            }
            // The reader ends at itemStart + 2 + itemLength; for example, itemStart 100,
            // itemLength 50 and position 140 give a skip of 50 - 40 + 2 = 12, landing at 152.
            reader.skip(itemLength - (reader.getPosition() - itemStart) + 2);
        }

    }

    /**
     * Reads two length-prefixed blocks: the stream entry and then its attributes. After each block
     * the position is reset to the block start plus its length, so any bytes the switch did not
     * read are skipped. An unknown entry type leaves streamId at 0.
     */
    private StreamInfo readStream(BitReader bitreader)
    {
        StreamInfo streaminfo = new StreamInfo(this, null);
        bitreader.getPosition();
        byte entryLength = bitreader.readByte();
        int entryStart = bitreader.getPosition();
        byte entryType = bitreader.readByte();
        int streamId = 0;
        int subPathId = 0;
        int subClipId = 0;
        // Type 1 holds the stream id directly, type 3 holds it after one byte, and types 2 and 4
        // hold it after two bytes.
        switch(entryType)
        {
        default:
            break;

        case 1:
            streamId = bitreader.readShort();
            break;

        case 2:
            bitreader.readByte();
            bitreader.readByte();
            streamId = bitreader.readShort();
            break;

        case 3:
            bitreader.readByte();
            streamId = bitreader.readShort();
            break;

        case 4:
            bitreader.readByte();
            bitreader.readByte();
            streamId = bitreader.readShort();
            break;
        }
        Log.log("\nSTREAM ID: " + streamId);
        bitreader.setPosition(entryStart + entryLength);
        byte attributesLength = bitreader.readByte();
        int attributesStart = bitreader.getPosition();
        byte streamType = bitreader.readByte();
        Log.log("streamType: " + streamType);
        // Bytes are signed, so -128 here is 0x80. Audio and subtitle types skip one byte before
        // the three-letter language, while graphics types read the language directly.
        switch(streamType)
        {
        default:
            break;

        case -128:
        case -127:
        case -126:
        case -125:
        case -124:
        case -123:
        case -122:
        case -95:
        case -94:
        case 3:
        case 4:
            bitreader.readByte();
            String audioLang = bitreader.readString(3);
            Log.log((new StringBuffer()).append("AUDIO LANG: ").append(audioLang).toString());
            streaminfo.language = audioLang;
            audioStreams.add(streaminfo);
            break;

        case -112:
        case -111:
            String graphicsLang = bitreader.readString(3);
            Log.log((new StringBuffer()).append("GRAPHICS LANG: ").append(graphicsLang).toString());
            streaminfo.language = graphicsLang;
            graphicsStreams.add(streaminfo);
            break;

        case -110:
            bitreader.readByte();
            String subtitleLang = bitreader.readString(3);
            Log.log((new StringBuffer()).append("SUBTITLE LANG: ").append(subtitleLang).toString());
            streaminfo.language = subtitleLang;
            subtitleStreams.add(streaminfo);
            break;
        }
        // Streams of any other type still get their id and type set and are returned, but they are
        // added to no list.
        bitreader.setPosition(attributesStart + attributesLength);
        streaminfo.streamId = streamId;
        streaminfo.streamType = streamType;
        return streaminfo;
    }

}
